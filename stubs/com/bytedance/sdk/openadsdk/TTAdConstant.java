// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which is not served here: the SDK's constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
