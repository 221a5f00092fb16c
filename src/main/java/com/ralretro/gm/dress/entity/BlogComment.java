/*
 * Carries one comment on a blog: its id, the blog id, the author, an atAuthor, the text, the
 * praise count, the viewer's praise flag, the time and nested replies.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class BlogComment implements Serializable {
    private long id;
    private long blogId;
    private Author author;
    private Author atAuthor;
    private String content;
    private int countPraise;
    private boolean myPraised;
    private long timeCreate;
    /**
     * children holds comments of the same type, so a thread can nest to any depth; it is null
     * unless filled in.
     */
    private List<BlogComment> children;

    public long getId() {
        return id;
    }

    public long getBlogId() {
        return blogId;
    }

    /**
     * blogId has a setter, unlike id, so a comment can be tied to a blog after it is read.
     */
    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public Author getAuthor() {
        return author;
    }

    public Author getAtAuthor() {
        return atAuthor;
    }

    public String getContent() {
        return content;
    }

    public int getCountPraise() {
        return countPraise;
    }

    /**
     * countPraise and myPraised are set separately; keeping them in step is up to the caller.
     */
    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }

    public boolean isMyPraised() {
        return myPraised;
    }

    public void setMyPraised(boolean myPraised) {
        this.myPraised = myPraised;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public List<BlogComment> getChildren() {
        return children;
    }
}
