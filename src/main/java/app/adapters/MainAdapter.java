package app.adapters;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MenuItem;

import c.d.a.l.m;

import com.quavibex.saba.R;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.grantland.widget.AutofitTextView;

/**
 * Shows the menu grid; each item's type decides which screen opens on tap.
 */
public class MainAdapter extends RecyclerView.Adapter {
    public List<MenuItem> items;
    public Context context;
    /**
     * Only index 0 is read by the permission checks, so the camera must stay first.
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

        // Loads the icon with a signature keyed on the app version and the night mode
        c.d.a.h_2 requestManager = c.d.a.b_2.d(context);
        Integer iconRes = menuItem.getIconRes();
        c.d.a.g_2 requestBuilder = new c.d.a.g_2<>(requestManager.d, requestManager, Drawable.class, requestManager.e);
        requestBuilder.H = iconRes;
        requestBuilder.K = true;
        Context builderContext = requestBuilder.C;
        String packageName = builderContext.getPackageName();
        // The version key is cached per package name, so the package lookup runs only once per
        // process.
        m versionKey = c.d.a.q.b_2.a.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        c.b.a.a.a_2.i("Cannot resolve info for").append(builderContext.getPackageName()).toString(), e);
                packageInfo = null;
            }
            // When the package info cannot be read, a random key is used, which makes cached icons
            // miss after every process start.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            c.d.a.q.d_2 newKey = new c.d.a.q.d_2(version);
            // putIfAbsent keeps the first key stored by a concurrent caller; ours is used only if
            // none existed.
            versionKey = c.d.a.q.b_2.a.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // The mask 0x30 keeps only the night-mode bits of uiMode, so cached icons differ between
        // light and dark themes.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        c.d.a.q.a_2 signature = new c.d.a.q.a_2(nightMode, versionKey);
        requestBuilder.a((c.d.a.p.e_2) new c.d.a.p.e_2().m(signature)).u(mainViewHolder.imageView);

        mainViewHolder.titleView.setText(menuItem.getTitle());

        // A new listener is bound on each bind so that a recycled row opens its current item.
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
         * Request code passed with the camera permission request.
         */
        private static final int PERMISSION_REQUEST = 100;
        public static final int NO_REQUEST = 0;

        public MainViewHolder(View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.id.img_item);
            this.titleView = itemView.findViewById(R.id.txt_item);
        }

        public void openActivity(Class activity) {
            context.startActivity(new Intent(context, activity));
        }

        /**
         * The rationale dialog appears only when the system says a rationale should be shown;
         * otherwise the permission is requested straight away.
         */
        public final void showPermissionRationale() {
            // context must be an activity of this type or the cast throws.
            Activity activity = (b.b.c.h_2) context;
            boolean skipRationale = Build.VERSION.SDK_INT < 23 || !activity.shouldShowRequestPermissionRationale(permissions[0]);

            if (skipRationale) {
                Activity recheckedActivity = (b.b.c.h_2) context;
                boolean stillSkipRationale = Build.VERSION.SDK_INT < 23 || !recheckedActivity.shouldShowRequestPermissionRationale(permissions[0]);
                if (stillSkipRationale) {
                    requestCameraPermission();
                    return;
                }
            }

            new AlertDialog.Builder(context).setTitle("درخواست مجوز")
                    .setMessage("برای دسترسی به دوربین باید دسترسی مربوطه را به اپلیکیشن بدهید")
                    .setPositiveButton("موافقم", new PermissionDialogListener(this))
                    .setNegativeButton("لغو", DismissDialogListener.INSTANCE)
                    .create()
                    .show();

        }

        public final void requestCameraPermission() {
            b.b.c.h_2 activity = (b.b.c.h_2) context;
            // Every requested permission name must be non-empty
            for (String permission : permissions) {
                if (TextUtils.isEmpty(permission)) {
                    throw new IllegalArgumentException(c.b.a.a.a_2.i("Permission request for permissions ")
                            .append(Arrays.toString(permissions)).append(" must not contain null or empty values").toString());
                }
            }
            // From API 23 the activity requests the permission itself; below that, a posted task
            // on the main thread takes over when the activity is of the right type.
            if (Build.VERSION.SDK_INT >= 23) {
                if (activity instanceof b.h.b.c_2.b_2) {
                    activity.b(PERMISSION_REQUEST);
                }
                activity.requestPermissions(permissions, PERMISSION_REQUEST);
            } else if (activity instanceof b.h.b.c_2.a_2) {
                new Handler(Looper.getMainLooper()).post(new b.h.b.a_2(permissions, activity, PERMISSION_REQUEST));
            }
        }
    }
}
