/*
 * Opens the vendor web page with a view intent. It prefers the browser package probed below when
 * that package is installed, and falls back to any handler if launching with that package throws.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.quavibex.saba.activitys.MainActivity;

public final class MainBrowserListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBrowserListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean isChromeInstalled = false;
        PackageManager localPackageManager = activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // isChromeInstalled false.
            localPackageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
            isChromeInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        Uri uri = Uri.parse("https://vendor.example");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        if (isChromeInstalled) {
            i.setPackage("com.android.chrome");
        }

        try {
            activity.startActivity(i);
        } catch (Exception e) {
            // Clearing the package lets the system pick any activity that handles the view intent.
            i.setPackage(null);
            activity.startActivity(i);
        }
    }
}
