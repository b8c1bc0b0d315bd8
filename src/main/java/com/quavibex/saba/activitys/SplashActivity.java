package com.quavibex.saba.activitys;

import android.content.Intent;

import c.j.a.a.b.d_2;

import app.login.LoginDialog;
import app.splash.SplashConfig;

import com.daimajia.androidanimations.library.Techniques;

import com.quavibex.saba.R;

/**
 * Splash screen; after the animation it either opens the main screen or asks the user to log in.
 */
public class SplashActivity extends d_2 implements LoginDialog.Listener {

    @Override
    public void w(SplashConfig config) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        config.backgroundColor = R.color.black;
        // Timings such as 1000, 2500 and 500 are given in milliseconds.
        config.splashDuration = 1000;
        config.logoRepeatMode = 2;
        config.logoTint = R.drawable.sp;
        config.logoDuration = 2500;
        config.logoAnimation = Techniques.BounceInUp;
        config.titleText = "";
        config.titleColor = R.color.yellow1;
        config.cornerRadius = 25f;
        config.titleDuration=500;
        config.titleAnimation = Techniques.ZoomIn;
    }

    @Override
    public void v() {
        boolean isLoggedIn = getSharedPreferences("shared_pref", MODE_PRIVATE)
                .getBoolean("logged_in", false);

        if (isLoggedIn) {
            // کاربر لاگین کرده
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // کاربر لاگین نکرده - نمایش دیالوگ
            LoginDialog dialog = new LoginDialog(this);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Called by LoginDialog after a successful login; finishing stops back navigation returning to
     * the splash.
     */
    @Override
    public void onVerified() {
        // کاربر با موفقیت لاگین کرد
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
