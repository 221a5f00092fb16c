/*
 * A reward with an icon, a count and whether the user has collected it.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class ChapterReward implements Serializable {
    private String icon;
    private int count;
    private boolean collected;

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public boolean isCollected() {
        return collected;
    }
}
