// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which is not used here: the
// cookie manager, handed on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        android.webkit.CookieManager.getInstance().removeAllCookies(
                callback == null ? null : callback::onReceiveValue);
    }
}
