/*
 * Positive-button handler for the camera rationale dialog. It only asks the holder to make the
 * system permission request; the dialog button closes the dialog itself.
 */
package app.adapters;

import android.content.DialogInterface;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainAdapter.MainViewHolder holder;

    public PermissionDialogListener(MainAdapter.MainViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.requestCameraPermission();
    }
}
