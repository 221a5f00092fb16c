/*
 * Result of one challenge: the score, a rate score, the best score before this try, the rewards
 * collected and whether a next step exists.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeResult implements Serializable {
    private int score;
    private int rateScore;
    private int beforeMaxScore;
    private List<ChapterReward> collectedReward;
    private boolean hasNext;

    public int getScore() {
        return score;
    }

    public int getRateScore() {
        return rateScore;
    }

    public int getBeforeMaxScore() {
        return beforeMaxScore;
    }

    public List<ChapterReward> getCollectedReward() {
        return collectedReward;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * hasNext is the only field with a setter, so callers can change it after the result is read.
     */
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
