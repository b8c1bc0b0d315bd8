/*
 * Receives each decoded scan result and passes it to BarcodeActivity's UI thread through
 * runOnUiThread, wrapped with this listener in a BarcodeResultRunnable, so the view work happens
 * on the main thread.
 */
package app.ui;

import com.budiyev.android.codescanner.DecodeCallback;
import com.quavibex.saba.activitys.BarcodeActivity;

/**
 * Listener for barcode scan results.
 */
public class BarcodeResultListener implements DecodeCallback {
    public final BarcodeActivity activity;

    public BarcodeResultListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecoded(com.google.zxing.Result result) {
        activity.runOnUiThread(new BarcodeResultRunnable(this, result));
    }
}
