/*
 * Holds one interaction message as a value: who acted, a description and content of the action,
 * the target's image and content, a link and a creation time. There are only getters and no
 * constructor, so fields get values only through reflection, such as a JSON reader, or keep Java
 * defaults (null, 0).
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class ActiveMsg implements Serializable {
    private Author actionUserInfo;
    private String actionDesc;
    private String actionContent;
    private String actionTargetImage;
    private String actionTargetContent;
    private String url;
    /**
     * timeCreate stays 0 when the source leaves it out; its unit is not fixed by this class.
     */
    private long timeCreate;

    public Author getActionUserInfo() {
        return actionUserInfo;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getActionContent() {
        return actionContent;
    }

    public String getActionTargetImage() {
        return actionTargetImage;
    }

    public String getActionTargetContent() {
        return actionTargetContent;
    }

    public String getUrl() {
        return url;
    }

    public long getTimeCreate() {
        return timeCreate;
    }
}
