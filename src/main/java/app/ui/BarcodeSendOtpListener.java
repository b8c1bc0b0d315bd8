package app.ui;

import android.view.View;

import app.api.ApiService;
import app.network.ApiClient;

import com.quavibex.saba.activitys.BarcodeActivity;

/**
 * Resend button on the barcode screen; it asks the server for a new code for the entered phone and
 * scanned value.
 */
public final class BarcodeSendOtpListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodeSendOtpListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه دریافت مجدد کد  -> ارسال درخواست جدید کد
        // Both buttons are disabled during the request so a second send or a verify cannot start
        // before the callback restores them.
        activity.againButton.setEnabled(false);
        activity.againButton.setAlpha(0.5f);
        activity.againButton.setText("");
        activity.againLoading.start();
        activity.verifyButton.setEnabled(false);
        activity.verifyButton.setAlpha(0.5f);
        ApiService api = ApiClient.getInstance().createService();
        api.syncCoins("YOUR_API_KEY" , "send_otp" , "16" , activity.phoneInput.getText().toString() , activity.phoneNumber , "" , "").enqueue(new BarcodeResendCallback(activity));
    }
}
