// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: the plain callback.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
