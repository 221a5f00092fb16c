/*
 * Draws the spinner with two paints: a thin one for the full circle and a thicker one for a
 * quarter arc whose start angle an animator updates. Setting a colour or the circle flag triggers
 * a redraw. startAnim replaces any running animator and stopAnim cancels it. onDraw reads only the
 * current angle, so the arc freezes wherever a stop leaves it.
 */
package com.ralretro.gm.dress.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner of LoadingNoBgDialog: a circle with an arc that turns round it while the
 * animation runs. setDrawPath decides whether the circle itself is drawn.
 */
public class LoadingView extends View {
    private final Paint viewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean drawPath;
    private float angle;
    private ValueAnimator animator;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPaint.setStyle(Paint.Style.STROKE);
        // This width is also the inset used in onDraw; since a stroke extends half its width
        // outward, a 6 px inset keeps the 3 px outer half inside the view.
        viewPaint.setStrokeWidth(6f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2f);
    }

    public void setViewColor(int color) {
        viewPaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setDrawPath(boolean drawPath) {
        this.drawPath = drawPath;
        invalidate();
    }

    /** Turns the arc once every duration milliseconds until stopAnim. */
    public void startAnim(long duration) {
        // Cancelling first means two animators never write angle at the same time.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            // angle runs from 0 to 360 each cycle; with a duration of 1000 it is about 90 at 250
            // ms, and it is used as the arc's start in degrees.
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Does nothing when no animator exists; after a cancel, angle keeps its last value.
     */
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = viewPaint.getStrokeWidth();
        // The oval follows the view size on every draw, so a 100 by 100 view gives an oval from 6
        // to 94 on both axes.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (drawPath) {
            canvas.drawOval(oval, circlePaint);
        }
        // The arc sweeps 90 degrees from angle and is not joined to the centre, because useCenter
        // is false.
        canvas.drawArc(oval, angle, 90f, false, viewPaint);
    }
}
