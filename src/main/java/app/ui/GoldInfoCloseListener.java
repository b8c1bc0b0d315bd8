/*
 * Click handler that finishes GoldInformationActivity; it opens no other screen, so the one
 * beneath it returns.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.GoldInformationActivity;

public final class GoldInfoCloseListener implements View.OnClickListener {
    public final GoldInformationActivity activity;

    public GoldInfoCloseListener(GoldInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
