/*
 * Describes one tab: its text, normal and active icons, normal and active text colors as strings,
 * a badge number, a fragment code and a URL. Only badgeNumber has a setter, so the count can be
 * updated on an existing tab while everything else stays as received.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class TabDetail implements Serializable {
    private String text;
    private String icon;
    private String activeIcon;
    private String textColor;
    private String activeTextColor;
    private int badgeNumber;
    private int fragment;
    private String url;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getActiveTextColor() {
        return activeTextColor;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public int getFragment() {
        return fragment;
    }

    public String getUrl() {
        return url;
    }
}
