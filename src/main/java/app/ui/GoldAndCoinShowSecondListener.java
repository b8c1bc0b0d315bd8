package app.ui;

import android.view.View;

import app.price.CoinFragment;

import com.quavibex.saba.activitys.GoldAndCoinActivity;

public final class GoldAndCoinShowSecondListener implements View.OnClickListener {
    public final GoldAndCoinActivity activity;
    public final CoinFragment item;

    public GoldAndCoinShowSecondListener(GoldAndCoinActivity activity, CoinFragment item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        activity.goldView.setVisibility(View.GONE);
        activity.coinView.setVisibility(View.VISIBLE);
        activity.showFragment(item);
    }
}
