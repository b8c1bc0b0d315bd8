/*
 * Binds main-menu items to item_main rows with a Glide-loaded icon and an autofit title, and gives
 * each row a CategoryClickListener. The inner holder carries the helpers that listener calls.
 * openActivity starts a screen from the adapter's context, showPermissionRationale chooses between
 * an explanation dialog and a direct request, and requestCameraPermission asks the system. The
 * permission paths cast the context to AppCompatActivity, so the adapter must be built with such
 * an activity.
 */
package app.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MenuItem;

import com.bumptech.glide.Glide;
import com.quavibex.saba.R;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MainAdapter extends RecyclerView.Adapter {
    public List<MenuItem> items;
    public Context context;
    /**
     * Only index 0 is read, by the check in CategoryClickListener and the rationale test here;
     * requestPermissions receives the whole array.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA};


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_main, parent, false);

        return new MainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;

        MenuItem menuItem = items.get(position);

        // Loads the icon; Glide keys a resource id on the app version and the night mode itself
        Integer iconRes = menuItem.getIconRes();
        Glide.with(context).load(iconRes).into(mainViewHolder.imageView);

        mainViewHolder.titleView.setText(menuItem.getTitle());

        // A new listener is created on every bind, so a recycled row captures the item it now
        // shows, not the one it held before.
        mainViewHolder.itemView.setOnClickListener(new CategoryClickListener(mainViewHolder, menuItem));
    }

    public MainAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public final MainAdapter adapter = MainAdapter.this;
        public ImageView imageView;
        public AutofitTextView titleView;
        /**
         * Request code passed to requestPermissions; the system hands it back to the activity with
         * the result, not to this holder.
         */
        private static final int PERMISSION_REQUEST = 100;

        public MainViewHolder(View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.id.img_item);
            this.titleView = itemView.findViewById(R.id.txt_item);
        }

        public void openActivity(Class activity) {
            context.startActivity(new Intent(context, activity));
        }

        public final void showPermissionRationale() {
            Activity activity = (AppCompatActivity) context;
            // True below Android 6.0, where runtime rationale does not exist, or when the activity
            // reports that no rationale is due (for example, before the first request). In that
            // case the system request is made straight away.
            boolean skipRationale = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !activity.shouldShowRequestPermissionRationale(permissions[0]);

            if (skipRationale) {
                Activity recheckedActivity = (AppCompatActivity) context;
                boolean stillSkipRationale = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !recheckedActivity.shouldShowRequestPermissionRationale(permissions[0]);
                if (stillSkipRationale) {
                    requestCameraPermission();
                    return;
                }
            }

            // Reached only when a rationale is due. The positive button goes on to request the
            // permission through PermissionDialogListener, and the negative button only closes the
            // dialog.
            new AlertDialog.Builder(context).setTitle("درخواست مجوز")
                    .setMessage("برای دسترسی به دوربین باید دسترسی مربوطه را به اپلیکیشن بدهید")
                    .setPositiveButton("موافقم", new PermissionDialogListener(this))
                    .setNegativeButton("لغو", DismissDialogListener.INSTANCE)
                    .create()
                    .show();

        }

        /**
         * The grant result goes to the activity, so this call does not open the tapped screen by
         * itself.
         */
        public final void requestCameraPermission() {
            AppCompatActivity activity = (AppCompatActivity) context;
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST);
        }
    }
}
