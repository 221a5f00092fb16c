/*
 * One mail message with title, content, status, time, an attachment type and whether it was
 * collected, a link, a tab and images, all read-only.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Email implements Serializable {
    private long id;
    private String title;
    private String content;
    /**
     * status is a raw int whose values are not defined in this class.
     */
    private int status;
    private long timeCreate;
    private int attachType;
    private boolean attachCollected;
    private String url;
    private String tab;
    /**
     * images is returned by reference, so edits to the returned array change this email; it may be
     * null.
     */
    private String[] images;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public int getAttachType() {
        return attachType;
    }

    public boolean isAttachCollected() {
        return attachCollected;
    }

    public String getUrl() {
        return url;
    }

    public String getTab() {
        return tab;
    }

    public String[] getImages() {
        return images;
    }
}
