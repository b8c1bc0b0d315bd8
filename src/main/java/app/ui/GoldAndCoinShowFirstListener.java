package app.ui;

import android.view.View;

import app.price.GoldFragment;

import com.quavibex.saba.activitys.GoldAndCoinActivity;

public final class GoldAndCoinShowFirstListener implements View.OnClickListener {
    public final GoldAndCoinActivity activity;
    public final GoldFragment item;

    public GoldAndCoinShowFirstListener(GoldAndCoinActivity activity, GoldFragment item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        activity.goldView.setVisibility(View.VISIBLE);
        activity.coinView.setVisibility(View.GONE);
        activity.showFragment(item);
    }
}
