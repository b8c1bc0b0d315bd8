/*
 * Click handler for the refresh button. It hides that button, then calls loadMainPage on
 * MainActivity to reload the main screen's content.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.MainActivity;

public final class MainResetListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshButton.setVisibility(View.GONE);
        activity.loadMainPage();
    }
}
