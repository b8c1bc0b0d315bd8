/*
 * Applies a decoded barcode on the barcode screen. The scanned text becomes phoneNumber, the
 * scanner layout is hidden and the phone-entry layout shown, and the phone button is wired to
 * BarcodePhoneClickListener, which later sends phoneNumber with its request.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;

public final class BarcodeResultRunnable implements Runnable {
    public final BarcodeResultListener listener;
    public final com.google.zxing.Result result;
    public BarcodeResultRunnable(BarcodeResultListener listener, com.google.zxing.Result result) {
        this.listener = listener;
        this.result = result;
    }
    public final void run() {
        BarcodeActivity activity = listener.activity;
        activity.phoneNumber = result.getText();
        activity.barcodeLayout.setVisibility(View.GONE);
        activity.phoneLayout.setVisibility(View.VISIBLE);
        activity.phoneButton.setOnClickListener(new BarcodePhoneClickListener(activity));
    }
}
