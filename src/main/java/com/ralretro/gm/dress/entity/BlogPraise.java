/*
 * Request body for praising a target within a blog. It has only setters, so its values leave the
 * object only through serialization or reflection.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class BlogPraise implements Serializable {
    private long blogId;
    private long targetId;
    private long targetUid;
    /**
     * targetType tells what kind of thing targetId points to; its values are not defined in this
     * class.
     */
    private int targetType;
    private String content;
    private boolean praise;

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }
}
