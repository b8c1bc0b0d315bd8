package app.network;

import android.content.Context;

import b.b.c.g_2;

public class ContextDialogHolder {
    public Context context;
    /**
     * Set after construction. It must be assigned before a listener is clicked.
     */
    public g_2 dialog;

    public ContextDialogHolder(Context context) {
        this.context = context;
    }
}
