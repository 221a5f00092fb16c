package app.dress.common.core.svg;

import android.graphics.PointF;

import java.util.List;

/**
 * A colouring template read from its SVG: the regions to colour (each an outline of points in SVG
 * units), the palette of the template's own fill colours, and the SVG's width and height.
 */
public class FillData {
    private final List<Integer> colors;
    private final List<List<PointF>> regions;
    public final float width;
    public final float height;

    public FillData(List<Integer> colors, List<List<PointF>> regions, float width, float height) {
        this.colors = colors;
        this.regions = regions;
        this.width = width;
        this.height = height;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public List<List<PointF>> getRegions() {
        return regions;
    }
}
