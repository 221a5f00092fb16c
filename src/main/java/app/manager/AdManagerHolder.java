package app.manager;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands out the ad SDK's manager, which makes the ad loaders.
 */
public class AdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
