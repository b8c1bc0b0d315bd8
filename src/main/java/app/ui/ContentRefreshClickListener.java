/*
 * Retry handler for the content screen: it hides the error layout, shows and starts the loading
 * view, and then calls loadFirstPage to request the first page again.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.ContentActivity;

public final class ContentRefreshClickListener implements View.OnClickListener {
    public final ContentActivity activity;
    public ContentRefreshClickListener(ContentActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // دکمه تلاش مجدد در صفحه محتوا
        activity.errorLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.start();
        activity.loadFirstPage();
    }
}
