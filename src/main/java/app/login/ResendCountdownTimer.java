/*
 * Runs the resend cooldown for the login dialog: each tick shows the whole seconds left on the
 * retry button, and finishing re-enables it with the idle label.
 */
package app.login;

import android.os.CountDownTimer;

import androidx.annotation.NonNull;

public class ResendCountdownTimer extends CountDownTimer {
    @NonNull
    public final LoginDialog fragment;

    public ResendCountdownTimer(@NonNull final LoginDialog fragment,
                                final long millisInFuture,
                                final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        fragment.retryButton.setEnabled(true);
        fragment.retryButton.setText("درخواست مجدد");
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        // Integer division floors the remaining time, so 59,999 ms left shows 59.
        fragment.retryButton.setText((millisUntilFinished / 1000L) + " ثانیه تا درخواست مجدد");
    }
}
