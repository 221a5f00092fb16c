// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which is not served here: the SDK entry point.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
