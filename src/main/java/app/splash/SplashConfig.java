package app.splash;

import com.daimajia.androidanimations.library.Techniques;

import com.quavibex.saba.R;

import java.io.Serializable;

/**
 * Plain Serializable holder of splash screen settings. Durations are in milliseconds; color and
 * tint fields hold resource ids or raw packed ints as written, so callers must treat them
 * consistently.
 */
public class SplashConfig implements Serializable {
    public int splashDuration = 2000;
    public int logoRepeatCount = 4;
    public int logoRepeatMode = 2;
    public int backgroundColor = R.color.bckg;
    public int logoTint = 0x010D0000;
    public Techniques logoAnimation = Techniques.FadeInDown;
    public int logoDuration = 2000;
    public String subtitleText = "";
    public int footerRepeatCount = 2;
    public int titleColor = 0x0106000B;
    public int fillColor = R.color.filn;
    public int logoWidth = 400;
    public int logoHeight = 400;
    public int titleDuration = 2000;
    public int subtitleDuration = 2000;
    public String titleText = "Awesome Splash Screen";
    public int footerDuration = 1500;
    public Techniques titleAnimation = Techniques.SlideInUp;
    public float cornerRadius = 40;
    public int subtitleColor = 0x0106000B;
    public String footerText = "";
}
