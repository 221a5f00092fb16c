/*
 * Draws a banner page indicator as a row of circles, with the current page in its own colour and
 * width. onMeasure derives both radii and the vertical centre from the indicator config, then
 * sizes the view to fit one selected dot and count-1 normal dots. onDraw walks the dots left to
 * right using those values. With one page or none, both methods return early and nothing is drawn.
 */
package com.ralretro.gm.dress.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CirclePrimaryIndicator extends BaseIndicator {
    public CirclePrimaryIndicator(Context context) {
        this(context, null);
    }

    public CirclePrimaryIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePrimaryIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int normalRadius = config.getNormalWidth() / 2;

    public int selectedRadius = config.getSelectedWidth() / 2;

    public int centerY ;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        float left = 0;
        // Each step advances by the current dot's full width plus the gap. Example: normal width
        // 10, selected 20, gap 5, three pages with page 1 selected gives circle centres at x 5, 25
        // and 45.
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ?
                    getResources().getColor(2131099729) : getResources().getColor(2131099728));

            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            int radius = config.getCurrentPosition() == i ? selectedRadius : normalRadius;
            canvas.drawCircle(left + radius, centerY, radius, mPaint);

            left += (width + config.getIndicatorSpace());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        // The larger radius becomes the shared middle line. It is set only here, so drawing relies
        // on measure having run first.
        centerY = Math.max(selectedRadius, normalRadius);

        int measuredWidth;
        int measuredHeight;

        // Same example: 2*10 + 20 + 2*5 = 50 pixels wide and 20 high.
        measuredWidth = (count - 1) * config.getNormalWidth() +
                config.getSelectedWidth() +
                (count - 1) * config.getIndicatorSpace();

        measuredHeight = Math.max(config.getNormalWidth(), config.getSelectedWidth());

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
