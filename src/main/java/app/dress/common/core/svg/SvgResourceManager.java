/*
 * Fetches and parses colouring templates for paintings through one shared instance. A
 * single-thread executor runs every request in submission order. So a parseSvg queued after
 * loadSvg for the same painting finds the SVG that loadSvg stored in svgs. parseSvg then keeps the
 * regions as json in pathJsons, which parsePathJson can also fill from a download and getPathJson
 * reads from any thread. Results and errors go back through each step's listener, posted to the
 * main looper.
 */
package app.dress.common.core.svg;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralretro.gm.dress.entity.Painting;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads colouring templates. loadSvg downloads a painting's SVG (its icon) and tells the parse
 * listener; parseSvg reads the SVG's paths into FillData for the path listener and keeps their
 * outlines as the painting's path json; parsePathJson instead takes the path json from the
 * painting's json address and tells the load listener. The work runs in order on one background
 * thread; the listeners are called on the main thread.
 */
public class SvgResourceManager {
    /**
     * One instance holds the caches and listeners, so a listener set by one screen replaces the
     * one set before it.
     */
    private static final SvgResourceManager INSTANCE = new SvgResourceManager();
    /**
     * One thread runs the tasks one at a time in order, and the hand-off from loadSvg to parseSvg
     * relies on this.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Downloaded SVG text by painting id, guarded by locking the map itself.
     */
    private final Map<Integer, String> svgs = new HashMap<>();
    /**
     * Path json by painting id, written on the worker and read by getPathJson on the caller's
     * thread, so both sides lock the map.
     */
    private final Map<Integer, String> pathJsons = new HashMap<>();
    /**
     * The listener fields are read only when the posted result runs, so the listener set at that
     * moment is the one called.
     */
    private LoadListener loadListener;
    private ParseListener parseListener;
    private PathListener pathListener;

    public interface LoadListener {
        void success();

        void onError();
    }

    public interface ParseListener {
        void success();

        void onError();
    }

    public interface PathListener {
        void onPathLoaded(FillData fillData);

        void onError();
    }

    public static SvgResourceManager getInstance() {
        return INSTANCE;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setParseListener(ParseListener parseListener) {
        this.parseListener = parseListener;
    }

    public void setPathListener(PathListener pathListener) {
        this.pathListener = pathListener;
    }

    /**
     * Returns null until parseSvg or parsePathJson has stored json for the id.
     */
    public String getPathJson(int paintingId) {
        synchronized (pathJsons) {
            return pathJsons.get(paintingId);
        }
    }

    public void loadSvg(Painting painting) {
        worker.execute(() -> {
            try {
                // A download or any other failure goes to the parse listener's onError, and
                // nothing is stored.
                String svg = download(painting.getIcon());
                synchronized (svgs) {
                    svgs.put(painting.getId(), svg);
                }
                main.post(() -> parseListener.success());
            } catch (Exception e) {
                main.post(() -> parseListener.onError());
            }
        });
    }

    public void parseSvg(Painting painting) {
        worker.execute(() -> {
            try {
                String svg;
                synchronized (svgs) {
                    svg = svgs.get(painting.getId());
                }
                // If no SVG was stored for the id, svg is null and reading it throws, so the path
                // listener gets onError.
                FillData fillData = read(svg);
                synchronized (pathJsons) {
                    // The regions are kept as a json list of point lists, the same shape that
                    // parsePathJson checks for.
                    pathJsons.put(painting.getId(), new Gson().toJson(fillData.getRegions()));
                }
                main.post(() -> pathListener.onPathLoaded(fillData));
            } catch (Exception e) {
                main.post(() -> pathListener.onError());
            }
        });
    }

    public void parsePathJson(Painting painting) {
        worker.execute(() -> {
            try {
                String json = download(painting.getJson());
                // Parsed once here, so that text which is no outline list is reported as an error.
                new Gson().fromJson(json, new TypeToken<List<List<PointF>>>() {}.getType());
                synchronized (pathJsons) {
                    // The downloaded text is stored as it came, not the parsed list.
                    pathJsons.put(painting.getId(), json);
                }
                main.post(() -> loadListener.success());
            } catch (Exception e) {
                main.post(() -> loadListener.onError());
            }
        });
    }

    private static String download(String address) throws Exception {
        // Reads the whole response body and decodes it as UTF-8; connection and read errors
        // propagate to the caller's catch.
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * Each subpath of each path element is one region. The palette is the path fills, each colour
     * once, in the order they first appear. The size comes from the viewBox, else width/height.
     */
    private static FillData read(String svg) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(svg));
        List<Integer> colors = new ArrayList<>();
        List<List<PointF>> regions = new ArrayList<>();
        float width = 0, height = 0;
        // Walks the XML events once and looks only at start tags of svg and path elements, at any
        // depth.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("svg".equals(parser.getName())) {
                String viewBox = parser.getAttributeValue(null, "viewBox");
                if (viewBox != null) {
                    // The viewBox holds min-x, min-y, width and height, split on spaces or commas:
                    // "0 0 300 400" gives width 300 and height 400.
                    String[] box = viewBox.trim().split("[\\s,]+");
                    width = Float.parseFloat(box[2]);
                    height = Float.parseFloat(box[3]);
                } else {
                    // Without a viewBox, width and height are required and a px suffix is dropped;
                    // a missing attribute throws, which reaches onError.
                    width = Float.parseFloat(parser.getAttributeValue(null, "width").replace("px", ""));
                    height = Float.parseFloat(parser.getAttributeValue(null, "height").replace("px", ""));
                }
            } else if ("path".equals(parser.getName())) {
                // Regions of all paths are appended in document order; a path without a d
                // attribute throws.
                regions.addAll(SvgPathUtils.parse(parser.getAttributeValue(null, "d")));
                String fill = parser.getAttributeValue(null, "fill");
                // Only hex fills are collected; a missing fill, none or a named colour is skipped.
                if (fill != null && fill.startsWith("#")) {
                    if (fill.length() == 4) {
                        // Three-digit shorthand is doubled per digit, so #f80 becomes #ff8800
                        // before parsing.
                        fill = "#" + fill.charAt(1) + fill.charAt(1) + fill.charAt(2) + fill.charAt(2) + fill.charAt(3) + fill.charAt(3);
                    }
                    // Color.parseColor throws IllegalArgumentException on a value it does not
                    // accept, which fails the whole parse.
                    int color = Color.parseColor(fill);
                    // Integer equality keeps one entry per colour, in first-seen order.
                    if (!colors.contains(color)) {
                        colors.add(color);
                    }
                }
            }
        }
        return new FillData(colors, regions, width, height);
    }
}
