package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.SetValidatelyActivity;

/**
 * Clicking the scanner view starts the preview of codeScanner again.
 */
public final class SetValidatelyViewClickListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public SetValidatelyViewClickListener(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        activity.codeScanner.startPreview();
    }
}
