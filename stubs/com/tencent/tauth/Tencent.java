// Stand-in for the QQ open SDK's Tencent class (com.tencent.tauth), which is not served here. Its
// sign-in and token calls are in d.k.f.d_2, the obfuscated name the code also uses. There is no
// QQ here: every share reports an error to its listener; k is the code's short name of shareToQQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import d.k.f.d_2;

public class Tencent extends d_2 {
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public void share(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQq(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void k(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }
}
