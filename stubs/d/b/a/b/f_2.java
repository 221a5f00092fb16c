// Obfuscated name of com.blankj.utilcode.util.BarUtils: the short names the code calls.
package d.b.a.b;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public final class f_2 {

    public static int a() {
        return BarUtils.getNavBarHeight();
    }

    public static boolean c(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }
}
