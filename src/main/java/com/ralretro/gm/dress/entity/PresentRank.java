/*
 * One row of a gift ranking: the user's uid, rank, name, icon and an int score, all read-only
 * here.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class PresentRank implements Serializable {
    private long uid;
    private int rank;
    private String userName;
    private String userIcon;
    private int score;

    public long getUid() {
        return uid;
    }

    public int getRank() {
        return rank;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getScore() {
        return score;
    }
}
