/*
 * A store group with id, title, normal and active icons, child StoreGroups and a StorePage of
 * items. The child list has this same type, so groups can nest to any depth and code that walks
 * them has to recurse.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class StoreGroup implements Serializable {
    private long id;
    private String title;
    private String titleIcon;
    private String titleIconActive;
    private List<StoreGroup> storeGroups;
    private StorePage storePage;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public String getTitleIconActive() {
        return titleIconActive;
    }

    public List<StoreGroup> getStoreGroups() {
        return storeGroups;
    }

    public StorePage getStorePage() {
        return storePage;
    }
}
