// Stand-in for RCImageView (com.gcssloop.widget, rounded-corner image view), which is not served
// here: an ImageView whose drawing is clipped to rounded corners, of the radius its layout gives in
// the round_corner attribute (none: square corners).
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class RCImageView extends ImageView {
    private final float radius;
    private final Path clip = new Path();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float value = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("round_corner".equals(attrs.getAttributeName(i))) {
                String text = attrs.getAttributeValue(i).replaceAll("[a-z]+$", "");
                value = TypedValue.applyDimension(attrs.getAttributeValue(i).endsWith("px")
                                ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP,
                        Float.parseFloat(text), context.getResources().getDisplayMetrics());
            }
        }
        radius = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
