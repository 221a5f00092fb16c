/*
 * One welfare entry: an info id, icon, count and an opened flag, all read-only in this class.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Welfare implements Serializable {
    private int welfareInfoId;
    private String icon;
    private int count;
    private boolean opened;

    public int getWelfareInfoId() {
        return welfareInfoId;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public boolean isOpened() {
        return opened;
    }
}
