// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), which is not served here: the "dislike" menu of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
