// Stand-in for JPush (cn.jpush.android.api), which is not served here. The device never registers
// with the push service, so its registration id is empty, as the SDK's is before registering.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
