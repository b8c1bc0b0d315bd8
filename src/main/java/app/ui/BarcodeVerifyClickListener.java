/*
 * Sends the code typed on the barcode screen to the server through syncCoins with action
 * verify_otp. It passes the typed phone, the scanned phoneNumber, the typed code and the
 * activity's verifyCode. Before the request, the verify and resend buttons are both disabled and
 * dimmed and a spinner starts, so neither button can fire again while the request runs;
 * BarcodeVerifyCallback handles the reply.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiService;
import app.network.ApiClient;

import com.quavibex.saba.activitys.BarcodeActivity;

public final class BarcodeVerifyClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodeVerifyClickListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه احراز هویت -> ارسال کد تایید به سرور
        // Codes of five characters or fewer are rejected locally without a request.
        if (activity.verifyInput.getText().toString().length() > 5) {
            activity.verifyButton.setEnabled(false);
            activity.verifyButton.setAlpha(0.5f);
            activity.verifyButton.setText("");
            activity.againButton.setEnabled(false);
            activity.againButton.setAlpha(0.5f);
            activity.verifyLoading.start();
            Log.i("test85", "setVerify: " + 16 + " " + activity.phoneNumber);
            // The keyboard is hidden for both the phone field and the code field, because either
            // of them may hold focus at this point.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(activity.verifyInput.getWindowToken(), 0);
            ApiService api = ApiClient.getInstance().createService();
            api.syncCoins("YOUR_API_KEY", "verify_otp", "16", activity.phoneInput.getText().toString(), activity.phoneNumber, activity.verifyInput.getText().toString(), activity.verifyCode).enqueue(new BarcodeVerifyCallback(activity));
        } else Messages.show("کد وارد شده نا معتبر است", activity);
    }
}
