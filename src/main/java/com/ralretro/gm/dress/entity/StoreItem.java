/*
 * One store entry: id, banner and poster images, a tag icon, an int timeLeft, a got flag, its
 * BuyItem, and a target group id and target id. Only poster and buyItem can be replaced, so a
 * caller can swap the picture or the purchase option of an item it already holds.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class StoreItem implements Serializable {
    private int id;
    private String banner;
    private String poster;
    private String tagIcon;
    private int timeLeft;
    private boolean got;
    private BuyItem buyItem;
    /**
     * A long like StoreGroup.getId(), so the two compare without conversion.
     */
    private long targetGroupId;
    private long targetId;

    public int getId() {
        return id;
    }

    public String getBanner() {
        return banner;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public boolean isGot() {
        return got;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }

    public void setBuyItem(BuyItem buyItem) {
        this.buyItem = buyItem;
    }

    public long getTargetGroupId() {
        return targetGroupId;
    }

    public long getTargetId() {
        return targetId;
    }
}
