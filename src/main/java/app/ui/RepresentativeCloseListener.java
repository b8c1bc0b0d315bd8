/*
 * Click handler that finishes RepresentativeActivity, returning to the screen below it, such as
 * MainActivity when it was opened from the drawer.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.RepresentativeActivity;

public final class RepresentativeCloseListener implements View.OnClickListener {
    public final RepresentativeActivity activity;

    public RepresentativeCloseListener(RepresentativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
