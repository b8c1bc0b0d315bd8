package app.adapters;

import android.content.DialogInterface;

/**
 * Stateless negative-button listener shared through one instance.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;

    static {
        DismissDialogListener listener = new DismissDialogListener();
        INSTANCE = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This read has no effect on the dismiss.
        int NO_REQUEST = MainAdapter.MainViewHolder.NO_REQUEST;
        dialog.dismiss();
    }
}
