package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;

/**
 * Runs on the UI thread after a scan and moves the barcode screen to the phone entry step.
 */
public final class BarcodeResultRunnable implements Runnable {
    public final BarcodeResultListener barcodeHolder;
    public final com.google.zxing.Result response;
    public BarcodeResultRunnable(BarcodeResultListener barcodeHolder, com.google.zxing.Result response) {
        this.barcodeHolder = barcodeHolder;
        this.response = response;
    }
    public final void run() {
        BarcodeActivity activity = barcodeHolder.activity;
        // The scanned value is stored before the phone button is wired, because that listener
        // sends phoneNumber with the request.
        activity.phoneNumber = response.getText();
        activity.barcodeLayout.setVisibility(View.GONE);
        activity.phoneLayout.setVisibility(View.VISIBLE);
        activity.phoneButton.setOnClickListener(new BarcodePhoneClickListener(activity));
    }
}
