/*
 * One sign-in day entry: the day number, a prize type code and the Gift list for that day, all
 * read-only here.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class SignInDay implements Serializable {
    private int day;
    private int prizeType;
    private List<Gift> gifts;

    public int getDay() {
        return day;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public List<Gift> getGifts() {
        return gifts;
    }
}
