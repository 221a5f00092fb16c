// Stand-in for the MobTech one-key login SDK (com.mob.secverify), which is not served here. There is
// no carrier SIM here, so a one-key login fails at once (on the main thread) and shows no login
// page, so there is none to close.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.exception.VerifyException;

public class SecVerify {
    public static void verify(VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new VerifyException(-1, "one-key login is not available")));
    }

    public static void finishOAuthPage() {
    }
}
