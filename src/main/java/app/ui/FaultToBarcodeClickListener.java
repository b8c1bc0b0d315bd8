/*
 * Moves from the fault screen to BarcodeActivity. Because finish is called after startActivity,
 * pressing back on the barcode screen does not return to the fault screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.FaultActivity;

public final class FaultToBarcodeClickListener implements View.OnClickListener {
    public final FaultActivity activity;
    public FaultToBarcodeClickListener(FaultActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // انتقال به صفحه بارکد
        activity.startActivity(new Intent(activity, BarcodeActivity.class));
        activity.finish();
    }
}
