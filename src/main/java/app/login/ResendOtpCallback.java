/*
 * Handles the reply to a resend request started by ResendOtpClickListener, undoing its loading
 * state in every outcome and, on an "ok" status, locking the retry button behind a 60-second
 * ResendCountdownTimer.
 */
package app.login;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.OtpResponse;

import app.ui.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendOtpCallback implements Callback<OtpResponse> {

    @NonNull
    public final LoginDialog fragment;

    public ResendOtpCallback(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<OtpResponse> call, Throwable t) {
        fragment.retryButton.setEnabled(true);
        fragment.retryButton.setText("درخواست مجدد");
        fragment.retryLoading.stop();
        fragment.retryLoading.setVisibility(View.GONE);
        Messages.show("خطا در برقراری ارتباط با سرور", fragment.context);
    }

    @Override
    public void onResponse(@NonNull Call<OtpResponse> call, @NonNull Response<OtpResponse> response) {

        // The button and spinner are reset before the status check so error outcomes leave the
        // button usable; the ok branch below disables it again.
        fragment.retryButton.setEnabled(true);
        fragment.retryButton.setText("درخواست مجدد");
        fragment.retryLoading.stop();
        fragment.retryLoading.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("ok")) {
                fragment.retryButton.setText("");
                fragment.retryButton.setEnabled(false);
                // 60000 ms ticking every 1000 ms gives about sixty label updates before onFinish
                // re-enables the button.
                new ResendCountdownTimer(fragment, 60000L, 1000L).start();
            } else {
                Messages.show("مشکلی پیش آمد", fragment.context);
            }
        } else {
            Messages.show("مشکلی پیش آمد", fragment.context);
        }
    }
}
