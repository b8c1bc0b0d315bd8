import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavibex.saba.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host (the README's start command; not part of the test run):
 * launches the launcher activity, lets the splash run and prints what the screen shows. Each line then
 * read from standard input is typed into the first shown input, the first shown button after it is
 * pressed, and the screen (or the screen it opened) is printed again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    Activity activity;

    @Test
    public void start() throws Exception {
        // setup() runs through resume and shows the window, so walk sees visible views.
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            // An open dialog sits above the activity, so its views are used first.
            View screen = dialogView() != null ? dialogView() : activity.getWindow().getDecorView();
            EditText input = (EditText) first(screen, EditText.class, null);
            input.setText(line);
            // Only a button after the input in tree order is pressed; buttons above it are
            // skipped.
            first(screen, Button.class, input).performClick();
            settle();
        }
    }

    /** Lets the looper run while answers come in, follows the screens it starts and prints the last. */
    void settle() {
        // Thirty rounds of 500 ms give the splash and delayed posts about 15 s of looper time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Robolectric does not launch started activities, so each one is built here and
            // becomes current.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
            try {
                // A real pause lets answers from network threads land before the next round.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), "  ");
        if (dialogView() != null) {
            System.out.println("  -- dialog");
            dump(dialogView(), "    ");
        }
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit intent; asSubclass throws if the class is not an Activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    View dialogView() {
        // Assumes a FragmentActivity; the first dialog fragment with a live dialog is used.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The first shown view of that class, after the given one if it is not null. */
    static View first(View view, Class<?> type, View after) {
        View[] found = {null};
        boolean[] passed = {after == null};
        walk(view, v -> {
            if (found[0] == null && passed[0] && type.isInstance(v)) {
                found[0] = v;
            }
            // Set after the check, so the after view itself is never returned.
            passed[0] |= v == after;
        });
        return found[0];
    }

    static void dump(View view, String indent) {
        walk(view, v -> {
            if (v instanceof TextView) {
                TextView text = (TextView) v;
                String kind = v instanceof EditText ? "input" : v instanceof Button ? "button" : "text";
                // Text, else hint in brackets; empty plain texts are skipped but inputs and
                // buttons always print.
                String shown = text.getText().length() > 0 ? text.getText().toString()
                        : text.getHint() != null ? "(" + text.getHint() + ")" : "";
                if (!shown.isEmpty() || !kind.equals("text")) {
                    System.out.println(indent + kind + ": " + shown.replace('\n', ' '));
                }
            }
        });
    }

    static void walk(View view, java.util.function.Consumer<View> visit) {
        // isShown is false if this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        visit.accept(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), visit);
            }
        }
    }
}
