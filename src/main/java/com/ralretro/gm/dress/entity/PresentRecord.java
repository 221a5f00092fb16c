/*
 * One gift record: the sender's uid, name and avatar, a gift info string and the creation time as
 * a long. Nothing in the class sets a field.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class PresentRecord implements Serializable {
    private long senderUid;
    private String senderName;
    private String senderAvatar;
    private String giftInfo;
    private long timeCreate;

    public long getSenderUid() {
        return senderUid;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public long getTimeCreate() {
        return timeCreate;
    }
}
