/*
 * One purchase history entry: the ware's name, a medium type and count, and the creation time, all
 * read-only.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class BuyRecord implements Serializable {
    private String wareName;
    private int mediumType;
    private int mediumCount;
    private long timeCreate;

    public String getWareName() {
        return wareName;
    }

    public int getMediumType() {
        return mediumType;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public long getTimeCreate() {
        return timeCreate;
    }
}
