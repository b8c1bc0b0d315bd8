/*
 * Pairs a context with a dialog assigned later, for the dismiss and website-link listeners.
 */
package app.network;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ContextDialogHolder {
    public Context context;
    public AlertDialog dialog;

    public ContextDialogHolder(Context context) {
        this.context = context;
    }
}
