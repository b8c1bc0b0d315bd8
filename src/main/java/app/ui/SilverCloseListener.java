/*
 * Click handler that finishes SilverActivity, closing the silver price screen and returning to the
 * previous one.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.SilverActivity;

public final class SilverCloseListener implements View.OnClickListener {
    public final SilverActivity activity;

    public SilverCloseListener(SilverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
