package shared.util.core.helper;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceInfo {

    /** The Android id, as the request headers carry it. */
    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }
}
