// Stand-in for PermissionsDispatcher's PermissionUtils under its obfuscated name i.a.c_2 (not served
// here): b = hasSelfPermissions, d = shouldShowRequestPermissionRationale, e = verifyPermissions.
package i.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

public class c_2 {
    public static boolean b(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean d(Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean e(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
