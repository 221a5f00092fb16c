/*
 * Holds gift id, gift position, count and receiver uid for sending a gift. Only setters exist, so
 * any field left unset stays 0.
 */
package com.ralretro.gm.dress.entity.request;

import java.io.Serializable;

public class RequestPresent implements Serializable {
    private long giftId;
    private int giftPosition;
    private int count;
    private long receiveUid;

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftPosition(int giftPosition) {
        this.giftPosition = giftPosition;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setReceiveUid(long receiveUid) {
        this.receiveUid = receiveUid;
    }
}
