/*
 * Closes the holder's dialog on click; holder.dialog must be assigned before the first click, or
 * this throws NullPointerException.
 */
package app.network;

import android.view.View;

import androidx.annotation.NonNull;

public class DismissClickListener implements View.OnClickListener {
    @NonNull public final ContextDialogHolder holder;

    public DismissClickListener(@NonNull final ContextDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        holder.dialog.dismiss();
    }
}
