/*
 * A page of StoreItem entries with an int cursorId and a last flag, the same pair as
 * OrderDetailPage; StoreGroup holds one of these.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class StorePage implements Serializable {
    private List<StoreItem> storeItems;
    private int cursorId;
    private boolean last;

    public List<StoreItem> getStoreItems() {
        return storeItems;
    }

    public int getCursorId() {
        return cursorId;
    }

    public boolean isLast() {
        return last;
    }
}
