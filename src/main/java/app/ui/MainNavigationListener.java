package app.ui;

import com.quavibex.saba.activitys.MainActivity;
import com.google.android.material.navigation.NavigationView;

public final class MainNavigationListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
