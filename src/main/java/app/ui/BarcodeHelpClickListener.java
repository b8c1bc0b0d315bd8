package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.HelpActivity;

import java.util.Objects;

/**
 * Help button on the barcode screen; it opens the help page and keeps the barcode screen on the
 * back stack.
 */
public final class BarcodeHelpClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;
    public BarcodeHelpClickListener(BarcodeActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // انتقال به صفحه راهنما
        Activity act = this.activity;
        Objects.requireNonNull(act);
        act.startActivity(new Intent(act, HelpActivity.class));
    }
}
