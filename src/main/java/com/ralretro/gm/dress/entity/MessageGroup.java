/*
 * One entry of a message list: title, icon, link, the last message and its time, and the unread
 * count, all read-only.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class MessageGroup implements Serializable {
    private String title;
    private String icon;
    private String url;
    private String lastMessage;
    private long lastMessageTime;
    /**
     * unreadCount is stored as given; nothing here clears it.
     */
    private int unreadCount;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
