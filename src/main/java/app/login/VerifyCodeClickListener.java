/*
 * Checks the entered one-time code and submits it with the phone number saved by
 * SendOtpClickListener, locking the verify button behind a spinner until VerifyOtpCallback
 * restores it.
 */
package app.login;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.network.ApiClient;

import app.ui.Messages;

public final class VerifyCodeClickListener implements View.OnClickListener {
    @NonNull public final LoginDialog fragment;

    public VerifyCodeClickListener(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        final String code = fragment.verifyCodeInput.getText().toString();
        // Only length is checked: any six characters pass, and five or seven are rejected before
        // any request is made.
        if (code.length() != 6) {
            Messages.show("کد نامعتبر است", fragment.context);
            return;
        }
        final InputMethodManager imm = (InputMethodManager) fragment.requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only after the check, so a rejected code leaves it open.
        imm.hideSoftInputFromWindow(fragment.verifyCodeInput.getWindowToken(), 0);
        fragment.verifyLoading.start();
        fragment.verifyButton.setEnabled(false);
        // Half alpha dims the disabled button; VerifyOtpCallback sets it back to 1.0.
        fragment.verifyButton.setAlpha(0.5f);
        fragment.verifyButton.setText("");
        fragment.verifyLoading.setVisibility(View.VISIBLE);
        Log.i("test185", "verifyCode");
        ApiClient.getInstance().createService().verifyPhone(
                "API_SECRET_PLACEHOLDER", "verify_otp", fragment.phone, code)
                .enqueue(new VerifyOtpCallback(fragment));
    }
}
