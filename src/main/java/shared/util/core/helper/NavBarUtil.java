/*
 * Navigation bar queries through utilcode's BarUtils: whether the activity shows the bar, and the
 * bar's height in pixels.
 */
package shared.util.core.helper;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class NavBarUtil {

    public static boolean hasNavBar(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }

    public static int getNavBarHeight() {
        return BarUtils.getNavBarHeight();
    }
}
