/*
 * A suit: id, name, icon, whether it is owned, its buy item and the fittings in it.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class DressSuit implements Serializable {
    private long id;
    private String name;
    private String icon;
    /**
     * got is separate from buyItem.isGot(); nothing here keeps the two in step.
     */
    private boolean got;
    private BuyItem buyItem;
    private List<Fitting> dressItems;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isGot() {
        return got;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }

    public List<Fitting> getDressItems() {
        return dressItems;
    }
}
