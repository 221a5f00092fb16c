/*
 * One reward with a name, icon, an int count and an int type code; Task holds a list of these.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Reward implements Serializable {
    private String name;
    private String icon;
    private int count;
    private int type;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
