/*
 * Describes a purchasable item: price type, price, paid amount, an optional discount, whether the
 * user already owns it, an ad id and two timing values. Only got has a setter, so ownership can be
 * marked locally while every other value stays as read.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class BuyItem implements Serializable {
    private long id;
    private int itemType;
    private String icon;
    private int priceType;
    private int price;
    private int pricePaid;
    /**
     * discountEnable and discountPrice are separate fields; no method here chooses between price
     * and discountPrice, so callers decide which applies.
     */
    private boolean discountEnable;
    private int discountPrice;
    private boolean got;
    private String adId;
    /**
     * updateAt and coolTimeLeft are raw longs whose unit is not set by this class.
     */
    private long updateAt;
    private long coolTimeLeft;

    public long getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getIcon() {
        return icon;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getPrice() {
        return price;
    }

    public int getPricePaid() {
        return pricePaid;
    }

    public boolean isDiscountEnable() {
        return discountEnable;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public boolean isGot() {
        return got;
    }

    public void setGot(boolean got) {
        this.got = got;
    }

    public String getAdId() {
        return adId;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public long getCoolTimeLeft() {
        return coolTimeLeft;
    }
}
