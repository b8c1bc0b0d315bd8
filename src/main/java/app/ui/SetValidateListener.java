/*
 * Carries SetValidatelyActivity as a ValidationDialogHolder.ValidationAction, so a validation
 * dialog can reach the activity.
 */
package app.ui;

import app.login.ValidationDialogHolder;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public class SetValidateListener implements ValidationDialogHolder.ValidationAction {
    public final SetValidatelyActivity activity;

    public SetValidateListener(SetValidatelyActivity activity) {
        this.activity = activity;
    }
}
