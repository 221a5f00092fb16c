/*
 * Turns SVG path data into outlines of points, and outlines into closed android Paths. parse
 * splits the data into letter and number tokens with TOKEN. It then walks them with a current
 * command, current point, subpath start and last control point. Each straight segment adds one
 * point and each curve adds CURVE_STEPS points through cubic. Each outline that parse returns can
 * be passed to toPath.
 */
package app.dress.common.core.svg;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between SVG path data, outlines of points and android Paths.
 */
public class SvgPathUtils {
    /**
     * Tokens are single command letters or signed decimals with an optional exponent, so numbers
     * need no spaces between them: "M10-5.5.5" gives M, 10, -5.5 and .5.
     */
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    /**
     * Each curve adds this many points to its outline; a larger value follows curves more closely
     * at the cost of more points per region.
     */
    private static final int CURVE_STEPS = 8;

    /** A closed path through the points. */
    public static Path toPath(List<PointF> points) {
        Path path = new Path();
        // The first point starts the path and each later point adds a straight edge; an empty list
        // gives an empty path.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        // Closing joins the last point back to the first, so an outline need not repeat its start
        // point.
        path.close();
        return path;
    }

    /**
     * The subpaths of SVG path data ("d") as outlines of points. Curves are followed in
     * CURVE_STEPS straight pieces; an arc becomes a straight line to its end point.
     */
    public static List<List<PointF>> parse(String d) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(d);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        List<List<PointF>> outlines = new ArrayList<>();
        List<PointF> outline = null;
        // cmd persists between tokens, so numbers with no letter before them repeat the last
        // command; 'M' applies to data that starts with numbers.
        char cmd = 'M';
        // ctrlX and ctrlY hold the last cubic's second control point for S to reflect; after any
        // other segment they equal the current point.
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        int i = 0;
        while (i < tokens.size()) {
            if (Character.isLetter(tokens.get(i).charAt(0))) {
                cmd = tokens.get(i++).charAt(0);
                // Z returns the pen to the subpath start and drops the outline, so a following
                // drawing command opens a new outline that begins at that start point.
                if (cmd == 'Z' || cmd == 'z') {
                    x = startX;
                    y = startY;
                    ctrlX = x;
                    ctrlY = y;
                    outline = null;
                    continue;
                }
            }
            // A letter at the very end has no numbers to read.
            if (i >= tokens.size()) {
                break;
            }
            // Lowercase commands are relative: each coordinate is offset by the current point as
            // it was before the command, e.g. l 5 0 from (10,10) ends at (15,10).
            float ox = Character.isLowerCase(cmd) ? x : 0;
            float oy = Character.isLowerCase(cmd) ? y : 0;
            // A drawing command with no open outline starts one that is seeded with the current
            // point; every M starts a new outline, and the case below gives it its point.
            if (outline == null || Character.toUpperCase(cmd) == 'M') {
                outline = new ArrayList<>();
                outlines.add(outline);
                if (Character.toUpperCase(cmd) != 'M') {
                    outline.add(new PointF(x, y));
                }
            }
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = ox + number(tokens, i);
                    y = oy + number(tokens, i + 1);
                    startX = x;
                    startY = y;
                    i += 2;
                    // Further pairs after a move are lines.
                    cmd = Character.isLowerCase(cmd) ? 'l' : 'L';
                    break;
                case 'L':
                // T is taken as a straight line to its end point, like L.
                case 'T':
                    x = ox + number(tokens, i);
                    y = oy + number(tokens, i + 1);
                    i += 2;
                    break;
                case 'H':
                    // H and V change one coordinate and keep the other.
                    x = ox + number(tokens, i++);
                    break;
                case 'V':
                    y = oy + number(tokens, i++);
                    break;
                case 'C':
                    // cubic adds the sampled points, the end point included, so this case
                    // continues past the shared end-point step below.
                    cubic(outline, x, y, ox + number(tokens, i), oy + number(tokens, i + 1),
                            ox + number(tokens, i + 2), oy + number(tokens, i + 3),
                            ox + number(tokens, i + 4), oy + number(tokens, i + 5));
                    x = ox + number(tokens, i + 4);
                    y = oy + number(tokens, i + 5);
                    ctrlX = ox + number(tokens, i + 2);
                    ctrlY = oy + number(tokens, i + 3);
                    i += 6;
                    continue;
                case 'S':
                    // The first control point mirrors the previous one through the current point:
                    // at (10,10) after a control at (6,8), it is (14,12).
                    cubic(outline, x, y, 2 * x - ctrlX, 2 * y - ctrlY,
                            ox + number(tokens, i), oy + number(tokens, i + 1),
                            ox + number(tokens, i + 2), oy + number(tokens, i + 3));
                    ctrlX = ox + number(tokens, i);
                    ctrlY = oy + number(tokens, i + 1);
                    x = ox + number(tokens, i + 2);
                    y = oy + number(tokens, i + 3);
                    i += 4;
                    continue;
                case 'Q':
                    float qx = ox + number(tokens, i);
                    float qy = oy + number(tokens, i + 1);
                    float ex = ox + number(tokens, i + 2);
                    float ey = oy + number(tokens, i + 3);
                    // The quadratic is raised to the equal cubic, whose controls lie two thirds of
                    // the way from each end toward the quadratic control point.
                    cubic(outline, x, y, x + 2 * (qx - x) / 3, y + 2 * (qy - y) / 3,
                            ex + 2 * (qx - ex) / 3, ey + 2 * (qy - ey) / 3, ex, ey);
                    x = ex;
                    y = ey;
                    // The quadratic control point is not kept, so a following S reflects the end
                    // point and uses it as its first control.
                    ctrlX = x;
                    ctrlY = y;
                    i += 4;
                    continue;
                case 'A':
                    // Of an arc's seven numbers, only the sixth and seventh, the end point, are
                    // used.
                    x = ox + number(tokens, i + 5);
                    y = oy + number(tokens, i + 6);
                    i += 7;
                    break;
                default:
                    // The numbers of an unknown letter are skipped one token at a time.
                    i++;
                    continue;
            }
            // Segments that reach here add only their end point, and they reset the control point
            // so that a following S uses the current point as its first control.
            outline.add(new PointF(x, y));
            ctrlX = x;
            ctrlY = y;
        }
        return outlines;
    }

    /**
     * A command short of numbers throws IndexOutOfBoundsException, and a letter where a number is
     * due throws NumberFormatException, out of parse.
     */
    private static float number(List<String> tokens, int index) {
        return Float.parseFloat(tokens.get(index));
    }

    private static void cubic(List<PointF> outline, float x0, float y0, float x1, float y1,
                              float x2, float y2, float x3, float y3) {
        // Samples the Bezier at t = 1/8 up to 1 and skips t = 0, because the start point is
        // already in the outline; at t = 0.5 the four weights are 1/8, 3/8, 3/8 and 1/8.
        for (int step = 1; step <= CURVE_STEPS; step++) {
            float t = step / (float) CURVE_STEPS;
            float u = 1 - t;
            outline.add(new PointF(u * u * u * x0 + 3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3,
                    u * u * u * y0 + 3 * u * u * t * y1 + 3 * u * t * t * y2 + t * t * t * y3));
        }
    }
}
