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
    public boolean started;
    /** The swinging ball. */
    public View ball;
    /** Its swing. */
    public Animation swing;

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xFFFFC107);
        ball = new View(context);
        ball.setBackground(shape);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        addView(ball, new LayoutParams(size, size));
        swing = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 2f, 0, 0, 0, 0);
        swing.setDuration(500);
        swing.setRepeatMode(Animation.REVERSE);
        swing.setRepeatCount(Animation.INFINITE);
    }

    /** Starts the swing, unless it is already swinging. */
    public void start() {
        if (!started) {
            started = true;
            ball.startAnimation(swing);
        }
    }

    /** Stops the swing. */
    public void stop() {
        ball.clearAnimation();
        started = false;
    }
}
