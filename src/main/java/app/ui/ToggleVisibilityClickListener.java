/*
 * Reloads the first page of a BaseListActivity. The error layout is hidden and the loading view
 * started only when the error layout is visible; otherwise loadFirstPage runs directly.
 */
package app.ui;

import android.view.View;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final BaseListActivity activity;
    public ToggleVisibilityClickListener(BaseListActivity activity) { this.activity = activity; }

    public final void onClick(View view) {
        // مخفی کردن لایه خطا و نمایش لودینگ
        if (activity.errorLayout.getVisibility() == View.VISIBLE) {
            activity.errorLayout.setVisibility(View.GONE);
            activity.loadingView.start();
        }
        activity.loadFirstPage();
    }
}
