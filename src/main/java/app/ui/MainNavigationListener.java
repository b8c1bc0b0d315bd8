/*
 * Handles selections in MainActivity's navigation drawer. The representatives entry starts
 * RepresentativeActivity, and the site entry opens a titled page through openWebActivity. The
 * logout entry builds and shows a confirmation dialog that cannot be cancelled; its yes button
 * runs LogoutClickListener and its cancel button closes it. Whatever the item, the right-side
 * drawer is then closed and the selection is reported as handled.
 */
package app.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.login.CloseDialogClickListener;
import app.login.DialogHolder;
import app.login.LogoutClickListener;

import com.quavibex.saba.R;
import com.quavibex.saba.activitys.MainActivity;
import com.quavibex.saba.activitys.RepresentativeActivity;
import com.google.android.material.navigation.NavigationView;

public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the chosen drawer entry, then closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_representatives) {
            activity.startActivity(new Intent(activity, RepresentativeActivity.class));
        } else if (id == R.id.nav_site) {
            activity.openWebActivity("وب سایت", "https://wallet.example");
        } else if (id == R.id.nav_logout) {
            // The logout dialog, built like the validation confirm dialog.
            DialogHolder dialog = new DialogHolder(activity);
            // The action and both button listeners share this one DialogHolder, so the yes handler
            // reaches the same dialog and activity.
            MainItemListener logoutListener = new MainItemListener(activity, dialog);
            AlertDialog.Builder build = new AlertDialog.Builder(activity);
            View confirm = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_logout, null);
            build.setView(confirm);
            // Because the dialog cannot be cancelled, back or an outside tap cannot dismiss it;
            // only its two buttons can.
            build.setCancelable(false);
            dialog.dialog = build.create();
            confirm.findViewById(R.id.yes).setOnClickListener(new LogoutClickListener(dialog, logoutListener));
            confirm.findViewById(R.id.cancel).setOnClickListener(new CloseDialogClickListener(dialog));
            dialog.dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black2);
            dialog.dialog.show();
        }
        activity.drawer.closeDrawer(Gravity.RIGHT, true);
        // Returning true marks the item as handled, which displays it as the selected item.
        return true;
    }
}
