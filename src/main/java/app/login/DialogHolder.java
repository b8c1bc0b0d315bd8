/*
 * Shares a context and a later-assigned dialog between click listeners, which read the dialog only
 * when clicked.
 */
package app.login;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogHolder {

    public final Context context;
    public AlertDialog dialog;

    public DialogHolder(Context context) {
        this.context = context;
    }

    public interface DialogAction {
    }
}
