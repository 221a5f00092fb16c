/*
 * A shop product with id, type, name, two icons, three text labels, an optional card and an order
 * medium count.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Goods implements Serializable {
    private long id;
    private int type;
    private String name;
    private String icon;
    private String tagIcon;
    /**
     * The three labels are plain strings; no numeric price is kept beside them.
     */
    private String mediumLabel;
    private String giftLabel;
    private String moneyLabel;
    /**
     * goodsCard stays null unless filled in.
     */
    private GoodsCard goodsCard;
    private int orderMediumCount;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getMediumLabel() {
        return mediumLabel;
    }

    public String getGiftLabel() {
        return giftLabel;
    }

    public String getMoneyLabel() {
        return moneyLabel;
    }

    public GoodsCard getGoodsCard() {
        return goodsCard;
    }

    public int getOrderMediumCount() {
        return orderMediumCount;
    }

    /**
     * orderMediumCount is the only field with a setter, so callers can change it after the goods
     * is read.
     */
    public void setOrderMediumCount(int orderMediumCount) {
        this.orderMediumCount = orderMediumCount;
    }
}
