/*
 * Checks the phone number typed on the barcode screen and, if it passes, asks the server through
 * syncCoins with action send_otp to send a code. The number scanned earlier (phoneNumber, set by
 * BarcodeResultRunnable) is sent as a separate argument, and the last two arguments are empty.
 * While the request runs, the phone button is locked and the keyboard is hidden; invalid input
 * only shows a message.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiService;
import app.network.ApiClient;

import com.quavibex.saba.activitys.BarcodeActivity;

public final class BarcodePhoneClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodePhoneClickListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه تایید شماره تلفن -> بررسی شماره و ارسال درخواست کد
        // The number must have at least 11 characters and start with 09; longer input is accepted
        // as it stands.
        if (activity.phoneInput.getText().toString().length() >= 11 && activity.phoneInput.getText().toString().startsWith("09")) {
            // Disabling the button, dimming it to half alpha and swapping its label for a spinner
            // keep further taps from sending more requests; BarcodeRequestCallback receives the
            // reply.
            activity.phoneButton.setEnabled(false);
            activity.phoneButton.setAlpha(0.5f);
            activity.phoneButton.setText("");
            activity.phoneLoading.start();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
            Log.i("test112", "setPhone: " + 16 + " " + activity.phoneNumber);
            ApiService api = ApiClient.getInstance().createService();
            api.syncCoins("YOUR_API_KEY" , "send_otp" , "16" , activity.phoneInput.getText().toString() , activity.phoneNumber , "" , "").enqueue(new BarcodeRequestCallback(activity));
        } else Messages.show("شماره تلفن نا معتبر است", activity);
    }
}
