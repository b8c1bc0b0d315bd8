// Thin stand-in keeping a short name the app uses everywhere: its message helper, a short Toast.
package b.h.b;

import android.content.Context;
import android.widget.Toast;

public class f_2 {
    public static void j0(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
