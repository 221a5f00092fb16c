/*
 * Describes one praise received: the Author who gave it, an integer targetType, praiseTime as a
 * long, the related Blog and a commentContent string. Each field has a getter, and none is set
 * here.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Author;
import com.ralretro.gm.dress.entity.Blog;

import java.io.Serializable;

public class ReceivePraiseResponse implements Serializable {
    private Author praiseUser;
    private int targetType;
    private long praiseTime;
    private Blog blog;
    private String commentContent;

    public Author getPraiseUser() {
        return praiseUser;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getPraiseTime() {
        return praiseTime;
    }

    public Blog getBlog() {
        return blog;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
