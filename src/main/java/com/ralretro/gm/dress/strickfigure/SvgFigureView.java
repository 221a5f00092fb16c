package com.ralretro.gm.dress.strickfigure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import app.dress.common.core.svg.FillData;
import app.dress.common.core.svg.SvgPathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours a template: a tap fills the topmost region under it with the fill colour. The template
 * is scaled to fit the view; the start-fill outlines are drawn over the fills as line art.
 */
public class SvgFigureView extends View {

    public interface Callbacks {
        /** firstFill: the region had no colour yet. */
        void onFillStart(boolean firstFill);

        /** progress: how many regions have a colour, plus one for the start fill (the line art). */
        void onProgress(int progress);

        void onColorChange(int color);

        /** allFilled: every region has a colour. */
        void onFillEnd(boolean allFilled);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final List<Path> regionPaths = new ArrayList<>();
    private List<Path> outlines = new ArrayList<>();
    private FillData fillData;
    private Integer[] fills = new Integer[0];
    private int fillColor = Color.WHITE;
    private Callbacks callbacks;

    public SvgFigureView(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLACK);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setFillColor(int color) {
        fillColor = color;
        if (callbacks != null) {
            callbacks.onColorChange(color);
        }
    }

    public void setSvgPath(FillData fillData) {
        this.fillData = fillData;
        regionPaths.clear();
        for (List<PointF> region : fillData.getRegions()) {
            regionPaths.add(SvgPathUtils.toPath(region));
        }
        fills = new Integer[regionPaths.size()];
        invalidate();
    }

    /** paths: android Paths of the template's line art. */
    public void setStartFill(List paths) {
        outlines = (List<Path>) paths;
        invalidate();
    }

    /** Gives the view an opaque white background, so the snapshot has no transparent parts. */
    public void prepareSnapshot() {
        setBackgroundColor(Color.WHITE);
    }

    private boolean updateMatrix() {
        if (fillData == null || fillData.width <= 0 || fillData.height <= 0 || getWidth() == 0) {
            return false;
        }
        float scale = Math.min(getWidth() / fillData.width, getHeight() / fillData.height);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - fillData.width * scale) / 2f, (getHeight() - fillData.height * scale) / 2f);
        linePaint.setStrokeWidth(2f / scale);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateMatrix()) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        for (int i = 0; i < regionPaths.size(); i++) {
            fillPaint.setColor(fills[i] == null ? Color.WHITE : fills[i]);
            canvas.drawPath(regionPaths.get(i), fillPaint);
        }
        for (Path outline : outlines) {
            canvas.drawPath(outline, linePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || !updateMatrix()) {
            return false;
        }
        performClick();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        List<List<PointF>> regions = fillData.getRegions();
        for (int i = regions.size() - 1; i >= 0; i--) {
            if (contains(regions.get(i), point[0], point[1])) {
                fill(i);
                break;
            }
        }
        return true;
    }

    private void fill(int index) {
        boolean firstFill = fills[index] == null;
        if (callbacks != null) {
            callbacks.onFillStart(firstFill);
        }
        fills[index] = fillColor;
        invalidate();
        int filled = 0;
        for (Integer color : fills) {
            if (color != null) {
                filled++;
            }
        }
        if (callbacks != null) {
            callbacks.onProgress(filled + 1);
            callbacks.onFillEnd(filled == fills.length);
        }
    }

    /** Even-odd test: whether a ray from the point crosses the outline an odd number of times. */
    private static boolean contains(List<PointF> outline, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            PointF a = outline.get(i);
            PointF b = outline.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
