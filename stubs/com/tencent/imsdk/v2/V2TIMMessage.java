// Stand-in for Tencent IM (com.tencent.imsdk.v2), which is not served here: a message, text or custom, with its sender and send status.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    static final int STATUS_SENDING = 1;
    static final int STATUS_SEND_SUCC = 2;
    static final int STATUS_SEND_FAIL = 3;

    final int elemType;
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;
    String sender;
    String userID;
    long timestamp = System.currentTimeMillis() / 1000;
    int status = STATUS_SENDING;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    /** The other side of the one-to-one conversation. */
    public String getUserID() {
        return userID;
    }

    /** No user profiles are kept here: the nickname is the sender's id. */
    public String getNickName() {
        return sender;
    }

    public String getFaceUrl() {
        return null;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }
}
