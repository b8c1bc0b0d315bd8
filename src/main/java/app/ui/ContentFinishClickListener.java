/*
 * Click handler that closes its ContentActivity by calling finish; it keeps only the activity
 * reference.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.ContentActivity;

public final class ContentFinishClickListener implements View.OnClickListener {
    public final ContentActivity activity;
    public ContentFinishClickListener(ContentActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        this.activity.finish();
    }
}
