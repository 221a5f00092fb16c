// Obfuscated name of com.blankj.utilcode.util.PermissionUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.PermissionUtils;

public final class v {

    public static boolean e(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }

    public static void g() {
        PermissionUtils.launchAppDetailsSettings();
    }
}
