/*
 * Click handler that finishes HelpActivity, closing the help screen without starting another one.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.HelpActivity;

public final class HelpCloseListener implements View.OnClickListener {
    public final HelpActivity activity;

    public HelpCloseListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
