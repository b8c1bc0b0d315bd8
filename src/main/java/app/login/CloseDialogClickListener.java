/*
 * Dismisses the holder's dialog on click; holder.dialog is read only at click time, so it must be
 * assigned first.
 */
package app.login;

import android.view.View;

import androidx.annotation.NonNull;

public class CloseDialogClickListener implements View.OnClickListener {
    @NonNull public final DialogHolder holder;

    public CloseDialogClickListener(@NonNull final DialogHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
