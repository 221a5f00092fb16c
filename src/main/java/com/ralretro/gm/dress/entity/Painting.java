/*
 * Describes one painting item: id, name, icon, tag, a json string, a got flag and its BuyItem.
 * Only json and got have setters, so a caller can attach json content and change the got flag
 * while the other fields stay as received.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Painting implements Serializable {
    private int id;
    private String name;
    private String icon;
    private String tag;
    private String json;
    private boolean got;
    private BuyItem buyItem;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isGot() {
        return got;
    }

    public void setGot(boolean got) {
        this.got = got;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }
}
