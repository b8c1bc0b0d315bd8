/*
 * Opens the fixed website in whatever app handles ACTION_VIEW for that URI, using the holder's
 * context, then closes the dialog.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

public final class WebsiteLinkClickListener implements View.OnClickListener {
    @NonNull
    public final ContextDialogHolder holder;

    public WebsiteLinkClickListener(@NonNull final ContextDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        final Context context = holder.context;
        final Uri uri = Uri.parse("https://wallet.example");
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Throws ActivityNotFoundException if no app can view the link, in which case the dialog
        // is not dismissed.
        context.startActivity(intent);
        holder.dialog.dismiss();
    }
}
