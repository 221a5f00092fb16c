/*
 * Screen width and height in pixels, read through utilcode's ScreenUtils without needing a
 * Context.
 */
package shared.util.core.helper;

import com.blankj.utilcode.util.ScreenUtils;

public class ScreenSizeUtil {

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
