/*
 * Ties WebActivity's loading indicator to page loads. onPageStarted shows and starts the
 * indicator, and onPageFinished hides and stops it; each also calls the WebViewClient default. The
 * indicator is shown before that superclass call on start and hidden after it on finish.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavibex.saba.activitys.WebActivity;

public class WebProgressClient extends WebViewClient {
    public final WebActivity activity;

    public WebProgressClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view , String url) {
        super.onPageFinished(view , url);
        activity.loading.setVisibility(View.GONE);
        activity.loading.stop();
    }
    @Override
    public void onPageStarted(WebView view , String url , Bitmap favicon) {
        activity.loading.setVisibility(View.VISIBLE);
        activity.loading.start();
        super.onPageStarted(view , url , favicon);
    }
}
