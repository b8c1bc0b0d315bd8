/*
 * Runs an AwesomeSplash screen and then routes the user. initSplash fills the splash config. When
 * the animations finish, the "logged_in" flag in shared_pref decides between opening MainActivity
 * at once and showing a LoginDialog. The activity is the dialog's listener, so onVerified opens
 * MainActivity after a successful login.
 */
package com.quavibex.saba.activitys;

import android.animation.ValueAnimator;
import android.content.Intent;

import app.login.LoginDialog;
import app.splash.SplashConfig;

import com.daimajia.androidanimations.library.Techniques;

import com.quavibex.saba.R;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;

public class SplashActivity extends AwesomeSplash implements LoginDialog.Listener {

    @Override
    public void initSplash(SplashConfig config) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        config.backgroundColor = R.color.black;
        config.splashDuration = 1000;
        config.logoRepeatMode = ValueAnimator.REVERSE;
        config.logoImage = R.drawable.sp;
        config.logoDuration = 2500;
        config.logoAnimation = Techniques.BounceInUp;
        config.titleText = "";
        config.titleColor = R.color.yellow1;
        config.titleTextSize = 25f;
        config.titleDuration=500;
        config.titleAnimation = Techniques.ZoomIn;
    }

    @Override
    public void animationsFinished() {
        // The flag defaults to false, so when it is missing the login dialog is shown.
        boolean isLoggedIn = getSharedPreferences("shared_pref", MODE_PRIVATE)
                .getBoolean("logged_in", false);

        if (isLoggedIn) {
            // کاربر لاگین کرده
            startActivity(new Intent(this, MainActivity.class));
            // finish() removes the splash, so pressing Back from MainActivity does not return to
            // it.
            finish();
        } else {
            // کاربر لاگین نکرده - نمایش دیالوگ
            LoginDialog dialog = new LoginDialog(this);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onVerified() {
        // کاربر با موفقیت لاگین کرد
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
