package com.ralretro.gm.dress.entity.request;

import java.io.Serializable;

/**
 * Holds the week and action strings and the target uid, each with a getter and setter and no
 * checks, so a null week or action stays null.
 */
public class RequestPresentRank implements Serializable {
    private String week;
    private String action;
    private long targetUid;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
