/*
 * Retry handler for the silver screen: it hides the network-error layout and calls
 * loadSilverPrices to fetch the prices again.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.SilverActivity;

public final class SilverRetryClickListener implements View.OnClickListener {
    public final SilverActivity activity;
    public SilverRetryClickListener(SilverActivity activity) {
        this.activity = activity;
    }
    public final void onClick(View view) {
        // دکمه تلاش مجدد
        activity.netErrorLayout.setVisibility(View.GONE);
        activity.loadSilverPrices();
    }
}
