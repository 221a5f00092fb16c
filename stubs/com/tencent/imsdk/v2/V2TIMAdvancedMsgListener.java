// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: the listener for received messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
