/*
 * Validates the typed phone number, stores it on the dialog for the resend and verify steps, and
 * requests a one-time code for it.
 */
package app.login;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.network.ApiClient;

import app.ui.Messages;

public final class SendOtpClickListener implements View.OnClickListener {
    @NonNull
    public final LoginDialog fragment;

    public SendOtpClickListener(@NonNull final LoginDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        InputMethodManager imm = (InputMethodManager) fragment.requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before validation, so it closes even when the number is rejected.
        imm.hideSoftInputFromWindow(fragment.phoneInput.getWindowToken(), 0);
        // Stored before the check, so a rejected number still replaces fragment.phone.
        fragment.phone = fragment.phoneInput.getText().toString();
        // Only length and prefix are checked: "09" plus any nine characters passes, while a
        // 10-character number or one starting "+98" is rejected.
        if (fragment.phone.length() != 11 || !fragment.phone.startsWith("09")) {
            Messages.show("شماره نا معتبر است", fragment.context);
            return;
        }
        fragment.phoneButton.setEnabled(false);
        fragment.phoneButton.setText("");
        fragment.phoneLoading.start();
        fragment.phoneLoading.setVisibility(View.VISIBLE);
        ApiClient.getInstance()
                .createService()
                .verifyPhone("API_SECRET_PLACEHOLDER", "send_otp", fragment.phone, "")
                .enqueue(new SendOtpCallback(fragment));
    }
}
