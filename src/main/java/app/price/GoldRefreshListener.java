/*
 * Click handler for the gold refresh button that reloads prices through the fragment it was built
 * with.
 */
package app.price;

import android.view.View;

public final class GoldRefreshListener implements View.OnClickListener {
    public final GoldFragment fragment;

    public GoldRefreshListener(GoldFragment goldFragment) {
        this.fragment = goldFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loadPrices();
    }
}
