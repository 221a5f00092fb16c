// Stand-in for Huawei AppGallery Connect auth (com.huawei.agconnect.auth), which is not served
// here. There is no HUAWEI ID on this machine, so every sign-in fails.
package com.huawei.agconnect.auth;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;

public class AGConnectAuth {
    private static final AGConnectAuth INSTANCE = new AGConnectAuth();

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    public Task<SignInResult> signIn(Activity activity, int provider) {
        return new Task<>(null, new IllegalStateException("HUAWEI ID is not available"));
    }
}
