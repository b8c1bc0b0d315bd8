/*
 * Shows a confirmation dialog on the validation screen. The dialog is built from
 * layout_confrime_validate and stored in a ValidationDialogHolder. Both button listeners share
 * that holder and one SetValidateListener: the yes view gets ValidatedOkClickListener and the
 * cancel view gets ResultValidateClickListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.login.ResultValidateClickListener;
import app.login.ValidatedOkClickListener;
import app.login.ValidationDialogHolder;

import com.quavibex.saba.R;
import com.quavibex.saba.activitys.SetValidatelyActivity;

public final class ValidateConfirmClickListener implements View.OnClickListener {
    public final SetValidatelyActivity activity;
    public ValidateConfirmClickListener(SetValidatelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ValidationDialogHolder dialog = new ValidationDialogHolder(activity);
        SetValidateListener validateListener = new SetValidateListener(activity);

        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        View confirm     = LayoutInflater.from(dialog.context).inflate(R.layout.layout_confrime_validate, null);
        build.setView(confirm);
        // With setCancelable(false), the back key and taps outside the dialog do not dismiss it.
        build.setCancelable(false);
        // The created dialog is stored in the holder before the button listeners are built, so
        // both listeners receive a holder that already contains it.
        dialog.dialog = build.create();

        TextView yes     = confirm.findViewById(R.id.yes);
        TextView cancel  = confirm.findViewById(R.id.cancel);

        yes.setOnClickListener(new ValidatedOkClickListener(dialog, validateListener));
        cancel.setOnClickListener(new ResultValidateClickListener(dialog, validateListener));
        // getWindow() is called after build.create() has created the dialog, because the window exists
        // only then.
        dialog.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black2);
        dialog.dialog.show();
    }
}
