// Obfuscated name of com.blankj.utilcode.util.DeviceUtils: the short names the code calls.
package d.b.a.b;

import com.blankj.utilcode.util.DeviceUtils;

public final class j_2 {

    public static String a() {
        return DeviceUtils.getAndroidID();
    }

    public static String c() {
        return DeviceUtils.getMacAddress();
    }

    public static String i() {
        return DeviceUtils.getManufacturer();
    }

    public static String j() {
        return DeviceUtils.getModel();
    }

    public static int k() {
        return DeviceUtils.getSDKVersionCode();
    }
}
