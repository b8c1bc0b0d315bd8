/*
 * Click handler that closes its FaultActivity by calling finish on it, and keeps no other state.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.FaultActivity;

public final class FaultFinishClickListener implements View.OnClickListener {
    public final FaultActivity activity;
    public FaultFinishClickListener(FaultActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // بستن صفحه
        activity.finish();
    }
}
