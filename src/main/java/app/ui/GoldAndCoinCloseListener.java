/*
 * Click handler that finishes GoldAndCoinActivity, returning to whatever screen lies below it on
 * the back stack.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.GoldAndCoinActivity;

public final class GoldAndCoinCloseListener implements View.OnClickListener {
    public final GoldAndCoinActivity activity;

    public GoldAndCoinCloseListener(GoldAndCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
