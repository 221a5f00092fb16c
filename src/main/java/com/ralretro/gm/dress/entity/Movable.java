/*
 * Pairs an int type code with an icon string; neither has a setter here.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Movable implements Serializable {
    private int type;
    private String icon;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
