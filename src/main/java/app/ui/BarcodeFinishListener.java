/*
 * Click handler that closes its BarcodeActivity by calling finish on it, and keeps no other state.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;

public final class BarcodeFinishListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodeFinishListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // بستن صفحه
        this.activity.finish();
    }
}
