// Stand-in for the QQ open SDK's Tencent class under its obfuscated name d.k.f.d_2 (not served
// here), with the names the code calls: h = onActivityResultData, f = login, i = setAccessToken,
// j = setOpenId. The real-named com.tencent.tauth.Tencent extends it. There is no QQ here: a login
// reports an error to its listener, and no QQ result ever comes back to an activity.
package d.k.f;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;

import java.util.Map;

public class d_2 {
    static final int ERROR_NO_QQ = -6;
    String accessToken;
    String expiresIn;
    String openId;

    /** Results come back only from a QQ screen that was started, and none is here. */
    public static boolean h(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int f(Activity activity, IUiListener listener, Map<String, Object> options) {
        fail(listener);
        return 0;
    }

    public void i(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void j(String openId) {
        this.openId = openId;
    }

    protected static void fail(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new e_2(ERROR_NO_QQ, "QQ is not installed")));
    }
}
