package app.ui;

import com.quavibex.saba.activitys.SetValidatelyActivity;

import java.util.Objects;

/**
 * Applies a scan result to the validation screen on the UI thread.
 */
public final class ApplyResultRunnable implements Runnable {
    public final com.google.zxing.Result response;
    public final SetValidatelyActivity activity;
    public ApplyResultRunnable(SetValidatelyActivity activity, com.google.zxing.Result response) {
        this.activity = activity;
        this.response = response;
    }
    public final void run() {
        SetValidatelyActivity activity = this.activity;
        com.google.zxing.Result response = this.response;
        Objects.requireNonNull(activity);
        // userCode is set before loadGoldInfo runs, so that load sees the scanned value.
        activity.userCode = response.getText();
        activity.loadGoldInfo();
    }
}
