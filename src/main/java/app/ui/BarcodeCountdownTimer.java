/*
 * Counts down the resend wait on BarcodeActivity, showing the seconds left on againButton and,
 * when done, re-enabling it, restoring its label and setting resendEnabled.
 */
package app.ui;

import android.os.CountDownTimer;

import com.quavibex.saba.activitys.BarcodeActivity;

public class BarcodeCountdownTimer extends CountDownTimer {
    public final BarcodeActivity activity;

    public BarcodeCountdownTimer(BarcodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining displays as 4.
        activity.againButton.setText((millisUntilFinished / 1000) + " ثانیه تا درخواست مجدد");
    }

    @Override
    public void onFinish() {
        activity.againButton.setEnabled(true);
        activity.againButton.setText("درخواست مجدد");
        activity.resendEnabled = true;
    }
}
