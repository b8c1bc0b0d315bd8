// Stand-in for the NewtonCradleLoading view (library not served): a ball that swings while running.
package com.victor.loading.newton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class NewtonCradleLoading extends LinearLayout {
    /** Whether the ball is swinging. */
    public boolean h;
    /** The swinging ball. */
    public View c;
    /** Its swing. */
    public Animation i;

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        GradientDrawable ball = new GradientDrawable();
        ball.setShape(GradientDrawable.OVAL);
        ball.setColor(0xFFFFC107);
        c = new View(context);
        c.setBackground(ball);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        addView(c, new LayoutParams(size, size));
        i = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 2f, 0, 0, 0, 0);
        i.setDuration(500);
        i.setRepeatMode(Animation.REVERSE);
        i.setRepeatCount(Animation.INFINITE);
    }

    /** Stops the swing. */
    public void a() {
        c.clearAnimation();
        h = false;
    }
}
