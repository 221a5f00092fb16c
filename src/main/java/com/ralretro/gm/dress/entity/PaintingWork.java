/*
 * Holds one painting work: its id, name, icon, production URL, a dress item id, an update time and
 * a nested Painting. Name, icon and productionUrl can be rewritten in place, while id, timeUpdate
 * and painting are read-only in this class.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class PaintingWork implements Serializable {
    private long id;
    private String name;
    private String icon;
    private String productionUrl;
    private int dressItemId;
    private long timeUpdate;
    /**
     * Returned as is by getPainting, so a missing Painting reaches the caller as null.
     */
    private Painting painting;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProductionUrl() {
        return productionUrl;
    }

    public void setProductionUrl(String productionUrl) {
        this.productionUrl = productionUrl;
    }

    public void setDressItemId(int dressItemId) {
        this.dressItemId = dressItemId;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public Painting getPainting() {
        return painting;
    }
}
