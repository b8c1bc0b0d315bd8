/*
 * Dialog button handler with no state that just dismisses its dialog; the shared instance serves
 * as the cancel button of the camera rationale dialog.
 */
package app.adapters;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
