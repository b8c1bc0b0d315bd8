package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;

/**
 * Clicking the scanner view starts the preview of the barcode scanner again.
 */
public final class BarcodeViewClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodeViewClickListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        activity.scanner.startPreview();
    }
}
