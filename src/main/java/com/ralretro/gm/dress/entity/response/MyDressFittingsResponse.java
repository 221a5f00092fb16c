/*
 * Lists a titled set of dress fittings: a title string plus Items, each holding a dress item id,
 * its dress group id and an icon string. Ids are longs, and no field is set within these classes.
 */
package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;
import java.util.List;

public class MyDressFittingsResponse implements Serializable {
    private String title;
    private List<Item> itemList;

    public String getTitle() {
        return title;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public static class Item implements Serializable {
        private long dressItemId;
        private long dressGroupId;
        private String dressIcon;

        public long getDressItemId() {
            return dressItemId;
        }

        public long getDressGroupId() {
            return dressGroupId;
        }

        public String getDressIcon() {
            return dressIcon;
        }
    }
}
