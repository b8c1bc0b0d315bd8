/*
 * Counterpart of GoldAndCoinShowFirstListener. It hides goldView, shows coinView and has
 * GoldAndCoinActivity display the CoinFragment given at construction, so only one of the two views
 * is visible after a click.
 */
package app.ui;

import android.view.View;

import app.price.CoinFragment;

import com.quavibex.saba.activitys.GoldAndCoinActivity;

public final class GoldAndCoinShowSecondListener implements View.OnClickListener {
    public final GoldAndCoinActivity activity;
    public final CoinFragment fragment;

    public GoldAndCoinShowSecondListener(GoldAndCoinActivity activity, CoinFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        activity.goldView.setVisibility(View.GONE);
        activity.coinView.setVisibility(View.VISIBLE);
        activity.showFragment(fragment);
    }
}
