/*
 * Holds two lists of Goods, one for cards and one for items, each read through a getter and set
 * nowhere here.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Goods;

import java.io.Serializable;
import java.util.List;

public class GoodsResponse implements Serializable {
    private List<Goods> goodsCards;
    private List<Goods> goodsItems;

    public List<Goods> getGoodsCards() {
        return goodsCards;
    }

    public List<Goods> getGoodsItems() {
        return goodsItems;
    }
}
