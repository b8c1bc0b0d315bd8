/*
 * Click handler that closes its SetValidatelyActivity by calling finish; it holds only the
 * activity it was built with.
 */
package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public final class SetValidatelyFinishListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public SetValidatelyFinishListener(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // بستن صفحه
        this.activity.finish();
    }
}
