/*
 * Handles a tap on a main-menu row by switching on the row item's type. Types 1, 2 and 3 open a
 * screen directly through the holder. Types 0 and 6 first check the adapter's first permission
 * (camera) and, if it is not granted, hand off to the holder's rationale-or-request flow instead
 * of opening anything. Type 4 shows a fixed message through Messages.show, and any other type
 * value does nothing.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.model.MenuItem;
import app.ui.Messages;

import com.quavibex.saba.activitys.BarcodeActivity;
import com.quavibex.saba.activitys.ContentActivity;
import com.quavibex.saba.activitys.GoldAndCoinActivity;
import com.quavibex.saba.activitys.SetValidatelyActivity;
import com.quavibex.saba.activitys.SilverActivity;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * The holder supplies the context, the permission list and the navigation and permission
     * helpers used below.
     */
    public final MainAdapter.MainViewHolder holder;
    public final MenuItem item;

    public CategoryClickListener(MainAdapter.MainViewHolder holder, MenuItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (item.getType()) {
            case 1:
                holder.openActivity(GoldAndCoinActivity.class);
                break;

            case 2:
                holder.openActivity(SilverActivity.class);
                break;

            case 3:
                holder.openActivity(ContentActivity.class);
                break;

            case 0:
                context = holder.adapter.context;
                // When the permission is missing the screen is not opened; the tap only starts the
                // permission flow, so the user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(context, holder.adapter.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    holder.showPermissionRationale();
                    return;
                }
                holder.openActivity(BarcodeActivity.class);
                break;

            case 6:
                context = holder.adapter.context;
                if (ContextCompat.checkSelfPermission(context, holder.adapter.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    holder.showPermissionRationale();
                    return;
                }
                holder.openActivity(SetValidatelyActivity.class);
                break;

            case 4:
                context = holder.adapter.context;
                Messages.show("این قسمت به زودی راه اندازی خواهد شد", context);
                break;
        }

    }
}
