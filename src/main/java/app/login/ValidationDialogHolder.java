/*
 * Shares a context and a dialog assigned after construction with the validation listeners, which
 * dismiss it on click.
 */
package app.login;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ValidationDialogHolder {
    public Context context;
    public AlertDialog dialog;

    public ValidationDialogHolder(Context context) {
        this.context = context;
    }

    public interface ValidationAction{

    }
}
