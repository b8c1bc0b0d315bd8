package app.login;

import android.content.Context;

import b.b.c.g_2;

public class DialogHolder {

    public final Context context;
    /**
     * Assigned after construction. It must be set before any listener dismisses it.
     */
    public g_2 dialog;

    public DialogHolder(Context context) {
        this.context = context;
    }

    public interface DialogAction {
    }
}
