/*
 * One task with id, name, title, status, the finished and target counts, an action tab string, a
 * URL and its Reward list. Progress is kept as the two separate ints countFinish and countTarget;
 * the class computes no ratio from them.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class Task implements Serializable {
    private long id;
    private String name;
    private String title;
    private int status;
    private int countFinish;
    private int countTarget;
    private String actionTab;
    private String url;
    private List<Reward> rewards;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getCountFinish() {
        return countFinish;
    }

    public int getCountTarget() {
        return countTarget;
    }

    public String getActionTab() {
        return actionTab;
    }

    public String getUrl() {
        return url;
    }

    public List<Reward> getRewards() {
        return rewards;
    }
}
