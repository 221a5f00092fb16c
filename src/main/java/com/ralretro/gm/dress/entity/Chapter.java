/*
 * A chapter with a name, title, intro, poster, a child count and lists of episodes and rewards.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class Chapter implements Serializable {
    private long id;
    private String name;
    private String title;
    private String intro;
    private String poster;
    /**
     * childrenCount is a stored number and is not kept equal to the size of chapterEpisodes.
     */
    private int childrenCount;
    private List<ChapterEpisode> chapterEpisodes;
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

    public String getIntro() {
        return intro;
    }

    public String getPoster() {
        return poster;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public List<ChapterEpisode> getChapterEpisodes() {
        return chapterEpisodes;
    }

    /**
     * chapterEpisodes is the only list with a setter, so episodes can be attached after the
     * chapter is read; the list is stored as given, not copied.
     */
    public void setChapterEpisodes(List<ChapterEpisode> chapterEpisodes) {
        this.chapterEpisodes = chapterEpisodes;
    }

    public List<ChapterReward> getRewards() {
        return rewards;
    }
}
