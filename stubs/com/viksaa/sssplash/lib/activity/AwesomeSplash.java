// Stand-in for the splash screen library's activity base (not served): shows the background, the logo
// and the title as initSplash() sets them, with the set animations and durations, then calls
// animationsFinished().
package com.viksaa.sssplash.lib.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.splash.SplashConfig;

import com.daimajia.androidanimations.library.YoYo;

public abstract class AwesomeSplash extends AppCompatActivity {
    public SplashConfig config;
    public LinearLayout root;
    public ImageView logo;
    public TextView title;

    /** Fills in the settings. */
    public abstract void initSplash(SplashConfig config);

    /** Runs when the splash has been shown. */
    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new SplashConfig();
        initSplash(config);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getResources().getColor(config.backgroundColor));
        logo = new ImageView(this);
        logo.setImageResource(config.logoImage);
        root.addView(logo, new LinearLayout.LayoutParams(config.logoWidth, config.logoHeight));
        title = new TextView(this);
        title.setText(config.titleText);
        title.setTextColor(getResources().getColor(config.titleColor));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleTextSize);
        root.addView(title);
        logo.setAlpha(0f);
        title.setAlpha(0f);
        root.setAlpha(0f);
        setContentView(root);
        // Reveal the background, then animate the logo, then the title, then hand over.
        root.animate().alpha(1f).setDuration(config.splashDuration);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            logo.setAlpha(1f);
            YoYo.with(config.logoAnimation).duration(config.logoDuration)
                    .repeatMode(config.logoRepeatMode).playOn(logo);
            handler.postDelayed(() -> {
                title.setAlpha(1f);
                YoYo.with(config.titleAnimation).duration(config.titleDuration).playOn(title);
                handler.postDelayed(this::animationsFinished, config.titleDuration);
            }, config.logoDuration);
        }, config.splashDuration);
    }
}
