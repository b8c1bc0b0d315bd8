/*
 * Retry handler for the representatives list. It hides the error panel, makes the spinner visible
 * and starts it, then calls loadFirstPage so the list is fetched again from the start.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.RepresentativeActivity;

public final class RepresentativeRetryListener implements View.OnClickListener {
    public final RepresentativeActivity activity;

    public RepresentativeRetryListener(RepresentativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.errorLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.start();
        activity.loadFirstPage();
    }
}
