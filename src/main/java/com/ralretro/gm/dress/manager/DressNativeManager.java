/*
 * Wraps a native library behind a lazily created singleton. The library loads when the class is
 * initialized; getInstance calls initNativeLib once before publishing the instance.
 */
package com.ralretro.gm.dress.manager;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

public class DressNativeManager {

    public static volatile DressNativeManager instance;

    public static DressNativeManager getInstance() {
        if (instance == null) {
            synchronized (DressNativeManager.class) {
                if (instance == null) {
                    initNativeLib(Utils.getApp(), AppUtils.isAppDebug());
                    instance = new DressNativeManager();
                }
            }
        }
        return instance;
    }

    static {
        // Failure to load throws UnsatisfiedLinkError while the class initializes, so no method
        // here can be reached.
        System.loadLibrary("dress");
    }

    public native static void initNativeLib(Context context, boolean debug);
    public native int checkAuth();
    public native String getUrlByKey(String key);
    public native String getEncryptByKey(String key);

}
