/*
 * Read-only record of one order: its id, an int status, creation time as a long, a medium code
 * with its text, and a money text. Every field has only a getter, so nothing in this class writes
 * them.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    private String orderId;
    private int status;
    private long timeCreate;
    private int medium;
    private String mediumInfo;
    private String moneyInfo;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public int getMedium() {
        return medium;
    }

    public String getMediumInfo() {
        return mediumInfo;
    }

    public String getMoneyInfo() {
        return moneyInfo;
    }
}
