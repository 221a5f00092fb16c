// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: the send callback.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
