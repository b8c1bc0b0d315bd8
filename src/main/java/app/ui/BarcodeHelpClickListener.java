/*
 * Click handler that opens HelpActivity from its BarcodeActivity with an explicit intent. The
 * barcode screen stays open beneath it, because finish is not called.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.HelpActivity;

public final class BarcodeHelpClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodeHelpClickListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // انتقال به صفحه راهنما
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }
}
