/*
 * Submits the code typed on the validation screen with action verify_otp_user_add_coin, together
 * with the typed phone number and the scanned userCode. Unlike on the barcode screen, the last
 * argument is empty. The verify and resend buttons are disabled and dimmed and a spinner starts;
 * ValidateResponseCallback later either restores them or leaves the screen.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiService;
import app.network.ApiClient;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public final class SetValidatelyVerifyClickListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public SetValidatelyVerifyClickListener(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه احراز هویت -> ارسال کد تایید به سرور
        // The code must be longer than five characters; shorter input only shows an error message.
        if (activity.verifyInput.getText().toString().length() > 5) {
            activity.verifyButton.setEnabled(false);
            activity.verifyButton.setAlpha(0.5f);
            activity.verifyButton.setText("");
            activity.againButton.setEnabled(false);
            activity.againButton.setAlpha(0.5f);
            activity.verifyLoading.start();
            Log.i("test85", "setVerify: " + 16 + " " + activity.userCode);
            // The keyboard is hidden for both the phone field and the code field, since either may
            // hold focus when the button is tapped.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(activity.verifyInput.getWindowToken(), 0);
            ApiService api = ApiClient.getInstance().createService();
            api.syncCoins("YOUR_API_KEY", "verify_otp_user_add_coin", "16", activity.phoneInput.getText().toString(), activity.userCode, activity.verifyInput.getText().toString(), "").enqueue(new ValidateResponseCallback(activity));
        } else Messages.show("کد وارد شده نا معتبر است", activity);
    }
}
