/*
 * Card state for a goods item: whether it is owned, a letCount value and a poster image.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class GoodsCard implements Serializable {
    private boolean got;
    private int letCount;
    private String poster;

    public boolean isGot() {
        return got;
    }

    public int getLetCount() {
        return letCount;
    }

    public String getPoster() {
        return poster;
    }
}
