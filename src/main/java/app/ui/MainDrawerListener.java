package app.ui;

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
        // Opens the drawer attached to the right edge (gravity 5)
        DrawerLayout drawer = activity.drawer;
        View drawerView = drawer.d(5);
        if (drawerView == null) {
            throw new IllegalArgumentException(c.b.a.a.a_2.i("No drawer view found with gravity ")
                    .append(DrawerLayout.i(5)).toString());
        }
        drawer.o(drawerView, true);
    }
}
