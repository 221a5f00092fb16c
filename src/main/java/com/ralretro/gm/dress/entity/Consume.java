/*
 * A cost with a numeric kind, an icon for it and an amount, all read-only.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Consume implements Serializable {
    private int type;
    private String icon;
    private int count;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
