// Stand-in for PermissionsDispatcher's PermissionUtils (permissions.dispatcher), which is not served
// here.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

public class PermissionUtils {
    /**
     * Checks every permission with Context.checkSelfPermission, whereas PermissionsDispatcher
     * skips permissions the device's API level lacks and checks through PermissionChecker.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyPermissions(int... grantResults) {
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
