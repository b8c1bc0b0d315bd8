/*
 * Retry action for the coin error view: hides the fragment's error layout, then starts a fresh
 * price load through loadPrices.
 */
package app.price;

import android.view.View;

public final class CoinNetErrorListener implements View.OnClickListener {
    public final CoinFragment fragment;

    public CoinNetErrorListener(CoinFragment coinFragment) {
        this.fragment = coinFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.netErrorLayout.setVisibility(View.GONE);
        fragment.loadPrices();
    }
}
