/*
 * An int type with an int count; User keeps a list of these that Room does not store.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class UserMedium implements Serializable {
    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
