/*
 * Runs on the UI thread after a scan: it stores the decoded text as the activity's userCode and
 * then calls loadGoldInfo, so that load runs with the new code already set.
 */
package app.ui;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public final class ApplyResultRunnable implements Runnable {
    public final com.google.zxing.Result result;
    public final SetValidatelyActivity activity;
    public ApplyResultRunnable(SetValidatelyActivity activity, com.google.zxing.Result result) {
        this.activity = activity;
        this.result = result;
    }
    public final void run() {
        activity.userCode = result.getText();
        activity.loadGoldInfo();
    }
}
