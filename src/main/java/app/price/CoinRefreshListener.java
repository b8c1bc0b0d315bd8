/*
 * Click handler for the coin refresh button that reloads prices through the fragment it was built
 * with.
 */
package app.price;

import android.view.View;

public final class CoinRefreshListener implements View.OnClickListener {
    public final CoinFragment fragment;

    public CoinRefreshListener(CoinFragment coinFragment) {
        this.fragment = coinFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadPrices();
    }
}
