/*
 * Holds two lists for a new-user gift: Gift entries, and Fitting entries named dressItems, each
 * read through a getter only.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Fitting;
import com.ralretro.gm.dress.entity.Gift;

import java.io.Serializable;
import java.util.List;

public class NewUserGiftResponse implements Serializable {
    private List<Gift> gifts;
    private List<Fitting> dressItems;

    public List<Gift> getGifts() {
        return gifts;
    }

    public List<Fitting> getDressItems() {
        return dressItems;
    }
}
