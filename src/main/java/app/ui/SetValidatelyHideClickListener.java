package app.ui;

import android.view.View;

import com.quavibex.saba.activitys.SetValidatelyActivity;

/**
 * Retry button on the network error layer of the validation screen; it hides the layer and loads
 * again.
 */
public final class SetValidatelyHideClickListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public SetValidatelyHideClickListener(SetValidatelyActivity activity) { this.activity = activity; }
    public final void onClick(View view) {
        // بستن لایه خطای شبکه و تلاش مجدد
        activity.netErrorLayout.setVisibility(View.GONE);
        // If the load fails again, loadGoldInfo shows the error layer again.
        activity.loadGoldInfo();
    }
}
