/*
 * Click handler for the gold side. It makes goldView visible, hides coinView and asks
 * GoldAndCoinActivity to show the GoldFragment given at construction, the mirror of
 * GoldAndCoinShowSecondListener.
 */
package app.ui;

import android.view.View;

import app.price.GoldFragment;

import com.quavibex.saba.activitys.GoldAndCoinActivity;

public final class GoldAndCoinShowFirstListener implements View.OnClickListener {
    public final GoldAndCoinActivity activity;
    public final GoldFragment fragment;

    public GoldAndCoinShowFirstListener(GoldAndCoinActivity activity, GoldFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        activity.goldView.setVisibility(View.VISIBLE);
        activity.coinView.setVisibility(View.GONE);
        activity.showFragment(fragment);
    }
}
