// Thin stand-in keeping a short name the app uses everywhere: the AppCompat activity base.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
