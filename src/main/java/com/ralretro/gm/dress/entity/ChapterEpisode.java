/*
 * One episode of a chapter: its texts, the user's rate and best scores, whether it can be
 * challenged, a Consume cost, style tags and rewards. All fields are read-only.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class ChapterEpisode implements Serializable {
    private long id;
    private String name;
    private String title;
    private String description;
    private int myRateScore;
    private int myMaxScore;
    /**
     * challengeEnable is stored as given and not computed from the scores or the consume cost.
     */
    private boolean challengeEnable;
    /**
     * consume stays null unless filled in.
     */
    private Consume consume;
    private List<String> dressStyleTags;
    private List<ChapterReward> rewards;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getMyRateScore() {
        return myRateScore;
    }

    public int getMyMaxScore() {
        return myMaxScore;
    }

    public boolean isChallengeEnable() {
        return challengeEnable;
    }

    public Consume getConsume() {
        return consume;
    }

    public List<String> getDressStyleTags() {
        return dressStyleTags;
    }

    public List<ChapterReward> getRewards() {
        return rewards;
    }
}
