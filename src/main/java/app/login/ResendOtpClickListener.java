/*
 * Re-sends the one-time code to the phone number stored on the dialog, disabling the retry button
 * behind a spinner until ResendOtpCallback restores them.
 */
package app.login;

import android.view.View;

import androidx.annotation.NonNull;

import app.network.ApiClient;

public final class ResendOtpClickListener implements View.OnClickListener {
    @NonNull
    public final LoginDialog fragment;

    public ResendOtpClickListener(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.retryButton.setEnabled(false);
        fragment.retryButton.setText("");
        fragment.retryLoading.start();
        fragment.retryLoading.setVisibility(View.VISIBLE);
        // This is the same "send_otp" request, with an empty code, that SendOtpClickListener
        // makes; enqueue runs it asynchronously.
        ApiClient.getInstance()
                .createService()
                .verifyPhone("API_SECRET_PLACEHOLDER", "send_otp", fragment.phone, "")
                .enqueue(new ResendOtpCallback(fragment));
    }
}
