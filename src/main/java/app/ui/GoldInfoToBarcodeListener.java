/*
 * Click handler that opens BarcodeActivity and then finishes GoldInformationActivity, so going
 * back from the barcode screen skips the information screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.GoldInformationActivity;

public final class GoldInfoToBarcodeListener implements View.OnClickListener {
    public final GoldInformationActivity activity;

    public GoldInfoToBarcodeListener(GoldInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, BarcodeActivity.class));
        activity.finish();
    }
}
