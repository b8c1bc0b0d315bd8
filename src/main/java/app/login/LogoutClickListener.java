/*
 * On click, logs the user out by resetting the login keys that VerifyOtpCallback writes in
 * "shared_pref", then restarts at SplashActivity and closes the dialog.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.MainItemListener;

import com.quavibex.saba.activitys.MainActivity;
import com.quavibex.saba.activitys.SplashActivity;

public class LogoutClickListener implements View.OnClickListener {

    public final DialogHolder.DialogAction callback;

    public LogoutClickListener(@NonNull final DialogHolder holder, @NonNull final DialogHolder.DialogAction callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The callback must be a MainItemListener, or this cast throws ClassCastException; its
        // activity and dialog holder drive the rest of the method.
        MainItemListener listener = (MainItemListener) callback;
        MainActivity activity = listener.activity;
        DialogHolder holder = listener.dialogHolder;
        SharedPreferences.Editor editor = activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit();
        editor.putString("userid", "");
        editor.putString("phone", "");
        editor.putBoolean("type", false);
        editor.putBoolean("logged_in", false);
        editor.apply();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        // Finishing after starting SplashActivity closes the main screen, so Back cannot return to
        // it once logged out.
        activity.finish();
        holder.dialog.dismiss();
    }
}
