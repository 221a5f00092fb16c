/*
 * Describes one production with its id, type code, image, background image and a stickTop flag.
 * Id, type and stickTop have setters, so a caller can point one object at another production or
 * flip stickTop, while both image strings stay as received.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Production implements Serializable {
    private long productionId;
    private int productionType;
    private String img;
    private String bgImg;
    private boolean stickTop;

    public long getProductionId() {
        return productionId;
    }

    public void setProductionId(long productionId) {
        this.productionId = productionId;
    }

    public int getProductionType() {
        return productionType;
    }

    public void setProductionType(int productionType) {
        this.productionType = productionType;
    }

    public String getImg() {
        return img;
    }

    public String getBgImg() {
        return bgImg;
    }

    public boolean isStickTop() {
        return stickTop;
    }

    public void setStickTop(boolean stickTop) {
        this.stickTop = stickTop;
    }
}
