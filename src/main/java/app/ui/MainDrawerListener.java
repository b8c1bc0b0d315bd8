/*
 * Click handler that opens MainActivity's navigation drawer with animation; MainNavigationListener
 * closes the same right-side drawer after an item is chosen.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.quavibex.saba.activitys.MainActivity;

public final class MainDrawerListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Opens the drawer attached to the right edge (Gravity.RIGHT)
        DrawerLayout drawer = activity.drawer;
        // The gravity has to match the edge the drawer is laid out on, or DrawerLayout finds no
        // drawer to open.
        drawer.openDrawer(Gravity.RIGHT, true);
    }
}
