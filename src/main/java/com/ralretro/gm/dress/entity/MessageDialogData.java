/*
 * Base data for a message dialog: id, type, icon, a count label, an info text and a tab.
 * MessageDialogBigData and MessageDialogPropData add fields on top of it.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class MessageDialogData implements Serializable {
    private long id;
    /**
     * type is a raw int; nothing here picks a subclass from it.
     */
    private int type;
    private String icon;
    private String countLabel;
    private String info;
    private String tab;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getCountLabel() {
        return countLabel;
    }

    public String getInfo() {
        return info;
    }

    public String getTab() {
        return tab;
    }
}
