/*
 * Click handler that finishes WebActivity, closing the web screen and returning to the previous
 * one.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.WebActivity;

public final class WebCloseListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
