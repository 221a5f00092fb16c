// Stand-in for the QQ open SDK's Tencent class (com.tencent.tauth), which is not served here, with
// the sign-in and token calls the code makes (onActivityResultData, login, setAccessToken,
// setOpenId). There is no QQ here: a login or share reports an error to its listener, and no QQ
// result ever comes back to an activity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Tencent {
    static final int ERROR_NO_QQ = -6;
    String accessToken;
    String expiresIn;
    String openId;

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /** Results come back only from a QQ screen that was started, and none is here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> options) {
        fail(listener);
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void share(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    protected static void fail(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(ERROR_NO_QQ, "QQ is not installed")));
    }
}
