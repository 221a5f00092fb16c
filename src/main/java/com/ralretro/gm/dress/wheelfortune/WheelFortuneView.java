/*
 * Draws a prize wheel of equal slices and animates it so that a chosen slice stops under the top
 * pointer. addItem adds a slice at once and starts a Glide bitmap load; the loaded bitmap goes
 * into the icons map and triggers a redraw, so icons appear later. rotateTo moves the shared
 * rotation field through a ValueAnimator, and onDraw offsets every slice by that field on each
 * frame. The click handler, the animator callbacks and release all go through the same listener
 * and animator fields, so a tap is ignored while a spin runs.
 */
package com.ralretro.gm.dress.wheelfortune;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dress.core.base.wheel.WheelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The lucky wheel: one slice per item, clockwise from the pointer at the top. A tap asks the
 * listener to start; rotateTo spins the wheel until the given slice stops under the pointer. While
 * a cool time runs, the hub counts it down.
 */
public class WheelFortuneView extends View {

    public interface WheelListener {
        void onStart();

        void onFinish(WheelItem item);

        void onCancel();
    }

    /**
     * Slices take these two colours by index parity, so with an odd item count the last and the
     * first slice share a colour side by side.
     */
    private static final int[] SLICE_COLORS = {Color.rgb(255, 214, 222), Color.rgb(255, 243, 214)};
    private final List<WheelItem> items = new ArrayList<>();
    /**
     * Keyed by the item object, so lookups depend on WheelItem's equals and hashCode; an item with
     * no loaded bitmap is drawn without an icon.
     */
    private final Map<WheelItem, Bitmap> icons = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private WheelListener listener;
    private boolean canDraw;
    /**
     * Absolute uptime in ms at which the cool time ends; while it lies in the future the hub shows
     * a countdown instead of GO or --.
     */
    private long coolTimeEnd;
    /**
     * Degrees added to every slice's start angle. It keeps growing across spins, and rotateTo
     * reduces it modulo 360 before starting the next one.
     */
    private float rotation;
    private ValueAnimator animator;

    public WheelFortuneView(Context context) {
        this(context, null);
    }

    public WheelFortuneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(v -> {
            // A tap only asks the listener to start; the spin itself begins when rotateTo is
            // called, and taps during a running animation are dropped.
            if (listener != null && (animator == null || !animator.isRunning())) {
                listener.onStart();
            }
        });
    }

    public void setListener(WheelListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
        icons.clear();
        invalidate();
    }

    public void addItem(WheelItem item) {
        items.add(item);
        Glide.with(getContext()).asBitmap().load(item.icon).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap arrives after the slice is already drawn, so this redraw is what
                // makes the icon appear.
                icons.put(item, resource);
                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Removing the entry stops onDraw from drawing a bitmap whose load was cleared.
                icons.remove(item);
            }
        });
        // Redraw now so the new slice shows before its icon has loaded.
        invalidate();
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
        invalidate();
    }

    /** coolTime: milliseconds until the next draw is allowed. */
    public void setCoolTime(long coolTime) {
        // A zero or negative coolTime puts the end at or before now, so no countdown is shown.
        coolTimeEnd = SystemClock.uptimeMillis() + coolTime;
        invalidate();
    }

    /**
     * Spins five turns and stops with slice index under the pointer, then tells the listener which
     * item was won. A spin stopped early is reported as cancelled.
     */
    public void rotateTo(int index) {
        if (items.isEmpty()) {
            return;
        }
        float slice = 360f / items.size();
        // The current angle is reduced to under one turn, and end is at least 1800, so every spin
        // runs forward at least four and a half turns, whatever earlier spins left behind.
        float start = rotation % 360f;
        // Five full turns plus the offset that puts the centre of slice index at the top. With 8
        // items the slice is 45 degrees, and index 2 has its centre at 112.5, so end = 1800 +
        // 247.5 = 2047.5. In onDraw, slice 2 then starts at -90 + 2047.5 + 90 = 2047.5, which is
        // 247.5 modulo 360, so its centre lands at 270 degrees, the top.
        float end = 360f * 5 + (360f - (index * slice + slice / 2f)) % 360f;
        // A one-element array so the callbacks below can set it; ValueAnimator also calls
        // onAnimationEnd after a cancel, and this flag keeps a cancelled spin from also being
        // reported as a win.
        final boolean[] cancelled = {false};
        animator = ValueAnimator.ofFloat(start, end);
        // Four seconds on a decelerating curve, so most of the turning happens early and the wheel
        // eases into its stop.
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled[0] = true;
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled[0] && listener != null) {
                    // The item is looked up only when the spin ends, so the list must keep its
                    // order and size until then.
                    listener.onFinish(items.get(index));
                }
            }
        });
        animator.start();
    }

    /** Stops the spin without telling the listener and drops the icons. */
    public void release() {
        // The listener is cleared before the cancel below, so that cancel reaches neither onCancel
        // nor onFinish.
        listener = null;
        if (animator != null) {
            animator.cancel();
        }
        icons.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unlike release, detaching keeps the listener, so a spin that is still running gets
        // reported through onCancel.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The wheel fills 90 percent of the smaller half-dimension and is centred in the view.
        float radius = Math.min(cx, cy) * 0.9f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int count = items.size();
        // With no items the loop draws nothing; the 360 only avoids a division by zero.
        float slice = count == 0 ? 360f : 360f / count;
        // Text size and icon size both scale with the radius, so the wheel keeps its proportions
        // at any view size.
        paint.setTextSize(radius / 8f);
        for (int i = 0; i < count; i++) {
            // Slice i starts at the top (-90 degrees) and runs clockwise.
            float startAngle = -90f + rotation + i * slice;
            paint.setColor(SLICE_COLORS[i % 2]);
            canvas.drawArc(oval, startAngle, slice, true, paint);
            double mid = Math.toRadians(startAngle + slice / 2f);
            // Icons sit at 65 percent of the radius along the slice's middle angle, and counts at
            // 40 percent, nearer the hub.
            float ix = cx + (float) Math.cos(mid) * radius * 0.65f;
            float iy = cy + (float) Math.sin(mid) * radius * 0.65f;
            Bitmap icon = icons.get(items.get(i));
            if (icon != null) {
                float half = radius / 8f;
                // The icon is scaled into a square of side radius / 4, centred on the point
                // computed above.
                canvas.drawBitmap(icon, null, new RectF(ix - half, iy - half, ix + half, iy + half), paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText("x" + items.get(i).count, cx + (float) Math.cos(mid) * radius * 0.4f,
                    cy + (float) Math.sin(mid) * radius * 0.4f, paint);
        }
        // The pointer above the hub.
        Path pointer = new Path();
        pointer.moveTo(cx, cy - radius * 0.45f);
        pointer.lineTo(cx - radius * 0.1f, cy - radius * 0.2f);
        pointer.lineTo(cx + radius * 0.1f, cy - radius * 0.2f);
        pointer.close();
        paint.setColor(Color.rgb(255, 90, 120));
        canvas.drawPath(pointer, paint);
        // The hub disc uses the pointer colour, and the white label is drawn on top of it.
        canvas.drawCircle(cx, cy, radius * 0.25f, paint);
        long left = coolTimeEnd - SystemClock.uptimeMillis();
        String label;
        if (left > 0) {
            // Minutes are not capped at 59: with 3725000 ms left the label is 62:05.
            label = String.format(Locale.US, "%02d:%02d", left / 60000, left / 1000 % 60);
            // While counting down, the view schedules its own redraw one second later, so the
            // label ticks with no outside calls; the repeats stop once left is no longer positive.
            postInvalidateDelayed(1000);
        } else {
            // canDraw only matters after the cool time has run out.
            label = canDraw ? "GO" : "--";
        }
        paint.setColor(Color.WHITE);
        canvas.drawText(label, cx, cy + paint.getTextSize() / 3f, paint);
    }
}
