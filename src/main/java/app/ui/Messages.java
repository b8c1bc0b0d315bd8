package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's message helper: shows a text as a short Toast.
 */
public class Messages {
    public static void show(String text, Context context) {
        // Toast needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
