/*
 * On confirmation, switches SetValidatelyActivity from its gold info layout to its phone layout,
 * wires the phone button to SetValidatelyPhoneClickListener and closes the dialog.
 */
package app.login;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui.SetValidateListener;
import app.ui.SetValidatelyPhoneClickListener;

import com.quavibex.saba.activitys.SetValidatelyActivity;

public class ValidatedOkClickListener implements View.OnClickListener {
    @NonNull public final ValidationDialogHolder holder;
    public final ValidationDialogHolder.ValidationAction callback;

    public ValidatedOkClickListener(@NonNull final ValidationDialogHolder holder,
                                    @NonNull final ValidationDialogHolder.ValidationAction callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override public void onClick(View v) {
        // The callback must be a SetValidateListener; otherwise this cast throws
        // ClassCastException.
        SetValidatelyActivity activity = ((SetValidateListener)callback).activity;
        activity.goldInfoLayout.setVisibility(View.GONE);
        activity.phoneLayout.setVisibility(View.VISIBLE);
        // Attaching the listener here ties the phone step to this confirmation; each click
        // replaces any earlier listener on the button.
        activity.phoneButton.setOnClickListener(new SetValidatelyPhoneClickListener(activity));
        holder.dialog.dismiss();
    }
}
