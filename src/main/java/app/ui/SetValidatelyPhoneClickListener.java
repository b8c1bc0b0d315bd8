/*
 * Checks the phone number typed on the validation screen and, when it passes, requests a one-time
 * code through syncCoins with action send_otp. The scanned userCode (set by ApplyResultRunnable)
 * is sent with it, and the last two arguments are empty. During the request the phone button is
 * disabled, dimmed and shows a spinner, and the keyboard is closed; VerifyCallback handles the
 * reply.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiService;
import app.network.ApiClient;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public final class SetValidatelyPhoneClickListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public SetValidatelyPhoneClickListener(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه تایید شماره تلفن -> بررسی شماره و ارسال درخواست کد
        // A valid number has at least 11 characters and starts with 09; otherwise only a message
        // is shown.
        if (activity.phoneInput.getText().toString().length() >= 11 && activity.phoneInput.getText().toString().startsWith("09")) {
            // Locking the button here keeps repeated taps from queueing further send_otp requests.
            activity.phoneButton.setEnabled(false);
            activity.phoneButton.setAlpha(0.5f);
            activity.phoneButton.setText("");
            activity.phoneLoading.start();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
            Log.i("test112", "setPhone: " + 16 + " " + activity.userCode);
            ApiService api = ApiClient.getInstance().createService();
            api.syncCoins("YOUR_API_KEY", "send_otp", "16", activity.phoneInput.getText().toString(), activity.userCode, "", "").enqueue(new VerifyCallback(activity));
        } else Messages.show("شماره تلفن نا معتبر است", activity);
    }
}
