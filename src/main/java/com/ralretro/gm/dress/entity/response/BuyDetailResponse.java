/*
 * Detail of something to buy: title, info text, poster and background image strings, plan tags, a
 * list of item icon strings and the Fitting items themselves. The getters return the stored lists
 * as is, so a missing list reaches callers as null, and nothing ties the sizes of dressItemIcons
 * and dressItems.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Fitting;

import java.io.Serializable;
import java.util.List;

public class BuyDetailResponse implements Serializable {
    private String title;
    private String info;
    private String poster;
    private String bgImg;
    private List<String> planTag;
    private List<String> dressItemIcons;
    private List<Fitting> dressItems;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getPoster() {
        return poster;
    }

    public String getBgImg() {
        return bgImg;
    }

    public List<String> getPlanTag() {
        return planTag;
    }

    public List<String> getDressItemIcons() {
        return dressItemIcons;
    }

    public List<Fitting> getDressItems() {
        return dressItems;
    }
}
