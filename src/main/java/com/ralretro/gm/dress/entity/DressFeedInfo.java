/*
 * Wraps a list of store items for a dress feed; the list stays null unless filled in.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class DressFeedInfo implements Serializable {
    private List<StoreItem> storeItemList;

    public List<StoreItem> getStoreItemList() {
        return storeItemList;
    }
}
