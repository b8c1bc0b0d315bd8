/*
 * Holds the splash screen defaults as public mutable fields that callers set directly. Being
 * Serializable, an instance can be written to an object stream or put in a Bundle as one value.
 */
package app.splash;

import android.animation.ValueAnimator;

import com.daimajia.androidanimations.library.Techniques;

import com.quavibex.saba.R;

import java.io.Serializable;

/**
 * Plain Serializable holder of splash screen settings. Durations are in milliseconds; color and
 * image fields hold resource ids.
 */
public class SplashConfig implements Serializable {
    public int splashDuration = 2000;
    public int logoRepeatCount = 4;
    /**
     * With REVERSE, each repeat plays the logo animation backwards after the previous forward run,
     * so the logo swings back and forth across its 4 repeats.
     */
    public int logoRepeatMode = ValueAnimator.REVERSE;
    public int backgroundColor = R.color.bckg;
    public int logoImage = android.R.mipmap.sym_def_app_icon;
    public Techniques logoAnimation = Techniques.FadeInDown;
    public int logoDuration = 2000;
    /**
     * Subtitle and footer start empty; only the title has default text.
     */
    public String subtitleText = "";
    public int footerRepeatCount = 2;
    public int titleColor = android.R.color.white;
    public int fillColor = R.color.filn;
    public int logoWidth = 400;
    public int logoHeight = 400;
    public int titleDuration = 2000;
    public int subtitleDuration = 2000;
    public String titleText = "Awesome Splash Screen";
    public int footerDuration = 1500;
    public Techniques titleAnimation = Techniques.SlideInUp;
    public float titleTextSize = 40;
    public int subtitleColor = android.R.color.white;
    public String footerText = "";
}
