package app.ui;

import com.quavibex.saba.activitys.BarcodeActivity;

/**
 * Listener for barcode scan results.
 */
public class BarcodeResultListener implements c.c.a.a.c_2 {
    public final BarcodeActivity activity;

    public BarcodeResultListener(BarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.zxing.Result result) {
        activity.runOnUiThread(new BarcodeResultRunnable(this, result));
    }
}
