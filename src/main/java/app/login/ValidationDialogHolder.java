package app.login;

import android.content.Context;

import b.b.c.g_2;

public class ValidationDialogHolder {
    public Context context;
    /**
     * Assigned after construction. Listeners assume it is non-null.
     */
    public g_2 dialog;

    public ValidationDialogHolder(Context context) {
        this.context = context;
    }

    public interface ValidationAction{

    }
}
