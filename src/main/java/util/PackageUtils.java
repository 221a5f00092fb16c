/*
 * The app's own package name and version code, read through utilcode's AppUtils.
 */
package util;

import com.blankj.utilcode.util.AppUtils;

public class PackageUtils {

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static int getAppVersion() {
        return AppUtils.getAppVersionCode();
    }
}
