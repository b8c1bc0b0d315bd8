// Stand-in for the RotateLoading spinner view (library not served): an arc that shows and turns only while started.
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class RotateLoading extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arc = new RectF();
    public boolean started;

    /**
     * Stroke width and colour are fixed here, and the XML attributes go only to View, unlike the
     * library view, which reads its own loading attributes from them.
     */
    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(0xFFFFC107);
    }

    /** Starts the spinning. */
    public void start() {
        started = true;
        invalidate();
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        startAnimation(spin);
    }

    /** Stops the spinning. */
    public void stop() {
        started = false;
        clearAnimation();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (started) {
            arc.set(6, 6, getWidth() - 6, getHeight() - 6);
            canvas.drawArc(arc, 0, 270, false, paint);
        }
    }
}
