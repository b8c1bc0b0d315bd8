/*
 * Counts the resend wait down on SetValidatelyActivity. Each tick shows the whole seconds left on
 * againButton, and at the end the button is enabled, its label is restored and canResend is set.
 */
package app.ui;

import android.os.CountDownTimer;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public class SetValidateCountdownTimer extends CountDownTimer {
    public final SetValidatelyActivity activity;

    public SetValidateCountdownTimer(SetValidatelyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Division truncates, so 1500 ms left shows as 1.
        activity.againButton.setText((millisUntilFinished / 1000) + " ثانیه تا درخواست مجدد");
    }

    @Override
    public void onFinish() {
        activity.againButton.setEnabled(true);
        activity.againButton.setText("درخواست مجدد");
        activity.canResend = true;
    }
}
