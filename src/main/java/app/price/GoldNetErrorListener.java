/*
 * Retry action for the gold error view: hides the fragment's error layout, then starts a fresh
 * price load through loadPrices.
 */
package app.price;

import android.view.View;

public final class GoldNetErrorListener implements View.OnClickListener {
    public final GoldFragment fragment;

    public GoldNetErrorListener(GoldFragment goldFragment) {
        this.fragment = goldFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.netErrorLayout.setVisibility(View.GONE);
        fragment.loadPrices();
    }
}
