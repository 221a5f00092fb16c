/*
 * Holds a present ranking: the caller's own PresentRank in myRank, the ranked PresentRank list and
 * a notice string. All three are read through getters only.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.PresentRank;

import java.io.Serializable;
import java.util.List;

public class PresentRankResponse implements Serializable {
    private PresentRank myRank;
    private List<PresentRank> rankItems;
    private String rankNotice;

    public PresentRank getMyRank() {
        return myRank;
    }

    public List<PresentRank> getRankItems() {
        return rankItems;
    }

    public String getRankNotice() {
        return rankNotice;
    }
}
