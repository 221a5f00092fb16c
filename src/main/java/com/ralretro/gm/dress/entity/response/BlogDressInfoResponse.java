/*
 * Splits dress information into Fitting items already got, Fitting items still needed, and
 * DressSuit sets. Only gotSingleItems has a setter, so a caller can swap that list while the other
 * two stay as received.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.DressSuit;
import com.ralretro.gm.dress.entity.Fitting;

import java.io.Serializable;
import java.util.List;

public class BlogDressInfoResponse implements Serializable {
    private List<Fitting> gotSingleItems;
    private List<Fitting> needSingleItems;
    private List<DressSuit> dressSuits;

    public List<Fitting> getGotSingleItems() {
        return gotSingleItems;
    }

    public void setGotSingleItems(List<Fitting> gotSingleItems) {
        this.gotSingleItems = gotSingleItems;
    }

    public List<Fitting> getNeedSingleItems() {
        return needSingleItems;
    }

    public List<DressSuit> getDressSuits() {
        return dressSuits;
    }
}
