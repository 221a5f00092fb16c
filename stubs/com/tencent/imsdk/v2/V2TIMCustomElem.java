// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: a custom (data) element.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
