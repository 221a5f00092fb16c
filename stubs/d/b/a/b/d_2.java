// Obfuscated name of com.blankj.utilcode.util.AppUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.AppUtils;

public final class d_2 {

    public static String a() {
        return AppUtils.getAppPackageName();
    }

    public static int b() {
        return AppUtils.getAppVersionCode();
    }

    public static boolean f() {
        return AppUtils.isAppDebug();
    }

    public static boolean h(String pkgName) {
        return AppUtils.isAppInstalled(pkgName);
    }
}
