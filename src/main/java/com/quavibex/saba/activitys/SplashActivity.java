package com.quavibex.saba.activitys;

import android.content.Intent;

import c.j.a.a.b.d_2;

import app.login.LoginDialog;

import com.quavibex.saba.R;

/**
 * Splash screen; after the animation it either opens the main screen or asks the user to log in.
 */
public class SplashActivity extends d_2 implements LoginDialog.Listener {

    @Override
    public void w(c.j.a.a.c.a_2 config) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        config.f = R.color.black;
        // Timings such as 1000, 2500 and 500 are given in milliseconds.
        config.c_4 = 1000;
        config.d = 2;
        config.g = R.drawable.sp;
        config.i = 2500;
        config.h = c.e.a.a.b_2.BounceInUp;
        config.r = "";
        config.w = R.color.yellow1;
        config.v = 25f;
        config.t=500;
        config.u = c.e.a.a.b_2.ZoomIn;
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
