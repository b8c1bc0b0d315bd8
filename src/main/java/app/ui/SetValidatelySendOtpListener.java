package app.ui;

import android.view.View;

import app.api.ApiService;
import app.network.ApiClient;

import com.quavibex.saba.activitys.SetValidatelyActivity;

/**
 * Resend button on the validation screen; same flow as the barcode one but it sends userCode as
 * the fifth argument.
 */
public final class SetValidatelySendOtpListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public SetValidatelySendOtpListener(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه دریافت مجدد کد  -> ارسال درخواست جدید کد
        // Both buttons stay disabled until SetValidateCallback restores them, which prevents a
        // second request while one is in flight.
        activity.againButton.setEnabled(false);
        activity.againButton.setAlpha(0.5f);
        activity.againButton.setText("");
        activity.againLoading.start();
        activity.verifyButton.setEnabled(false);
        activity.verifyButton.setAlpha(0.5f);
        ApiService api = ApiClient.getInstance().createService();
        api.syncCoins("YOUR_API_KEY" , "send_otp" , "16" , activity.phoneInput.getText().toString() , activity.userCode , "" , "").enqueue(new SetValidateCallback(activity));
    }
}
