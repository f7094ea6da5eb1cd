package com.sytevel.traceteams.shared.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sytevel.traceteams.R;

import app.ui.CentricCirclesUpdateListener;

/**
 * Rings spreading out from the centre while something is being looked for (a Bluetooth scan, a
 * camera coming online). deltaShift (0..1) is how far the rings have moved on; the animator of
 * startAnimation drives it through CentricCirclesUpdateListener.
 */
public final class CentricCirclesView extends View {
    private static final int RINGS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float deltaShift;

    public CentricCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public float getDeltaShift() {
        return deltaShift;
    }

    public void setDeltaShift(float deltaShift) {
        this.deltaShift = deltaShift;
    }

    /** Starts the rings moving, or lets paused rings move on. */
    public void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new CentricCirclesUpdateListener(this));
            animator.start();
        } else {
            animator.resume();
        }
    }

    /** Holds the rings where they are. */
    public void pauseAnimation() {
        if (animator != null) animator.pause();
    }

    /** Ends the animation; the rings go back to rest. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        deltaShift = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.pause();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            float f = (i + deltaShift) / RINGS;
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(cx, cy, max * f, paint);
        }
    }
}
