package app.ui;

import android.view.View;

/**
 * Retry handler for list screens; it always reloads the first page.
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final BaseListActivity presenter;
    public ToggleVisibilityClickListener(BaseListActivity presenter) { this.presenter = presenter; }

    public final void onClick(View view) {
        // مخفی کردن لایه خطا و نمایش لودینگ
        if (presenter.errorLayout.getVisibility() == View.VISIBLE) {
            presenter.errorLayout.setVisibility(View.GONE);
            presenter.loadingView.start();
        }
        presenter.loadFirstPage();
    }
}
