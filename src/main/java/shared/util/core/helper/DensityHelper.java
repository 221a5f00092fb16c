package shared.util.core.helper;

import android.content.res.Resources;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class DensityHelper {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** Back from the adapted screen density to the system one. */
    public static void adaptDensity(Resources resources) {
        AdaptScreenUtils.closeAdapt(resources);
    }
}
