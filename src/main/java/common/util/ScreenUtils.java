package common.util;

import android.content.res.Resources;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Sizes in dp, and the switch back from the adapted screen density to the system one.
 */
public class ScreenUtils {

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static void closeAdapt(Resources resources) {
        AdaptScreenUtils.closeAdapt(resources);
    }

    public static int getScreenWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }
}
