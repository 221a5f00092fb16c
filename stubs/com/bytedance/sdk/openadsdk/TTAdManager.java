// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which is not served here: the
// ad manager; every ad loader it makes reports that no ad is to be had, so the app goes on without ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }
        };
    }
}
