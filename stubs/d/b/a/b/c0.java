// Obfuscated name of com.blankj.utilcode.util.ScreenUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.ScreenUtils;

public final class c0 {

    public static float b() {
        return ScreenUtils.getScreenDensity();
    }

    public static int c() {
        return ScreenUtils.getScreenHeight();
    }

    public static int d() {
        return ScreenUtils.getScreenWidth();
    }
}
