/*
 * Carries one blog post: author, text, image strings, dress data, a type, counts of comments,
 * fitting copies and praises, a list of comments, praising authors, and the viewer's praised and
 * collected flags. countPraise, myPraised and praiseAvatars have setters, so a local praise change
 * is written through them, while countComment and countFittingCopy have no setters.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class Blog implements Serializable {
    private long id;
    private Author author;
    private String content;
    /**
     * images and dressInfo are stored and returned by reference, so changing the returned array
     * changes this blog.
     */
    private String[] images;
    /**
     * dressInfo can be set but has no getter; hasDressInfo is a separate read-only flag, not
     * computed from dressInfo, so setting dressInfo leaves isHasDressInfo unchanged.
     */
    private long[] dressInfo;
    private int type;
    /**
     * share has only a setter and is never read by any method here.
     */
    private boolean share;
    private int countComment;
    private int countFittingCopy;
    private int countPraise;
    private long timeCreate;
    /**
     * comments and praiseAvatars stay null unless filled in, so callers check before iterating.
     */
    private List<BlogComment> comments;
    private List<Author> praiseAvatars;
    private boolean myPraised;
    private boolean collect;
    private boolean hasDressInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setDressInfo(long[] dressInfo) {
        this.dressInfo = dressInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public int getCountComment() {
        return countComment;
    }

    public int getCountFittingCopy() {
        return countFittingCopy;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public List<BlogComment> getComments() {
        return comments;
    }

    public List<Author> getPraiseAvatars() {
        return praiseAvatars;
    }

    public void setPraiseAvatars(List<Author> praiseAvatars) {
        this.praiseAvatars = praiseAvatars;
    }

    public boolean isMyPraised() {
        return myPraised;
    }

    public void setMyPraised(boolean myPraised) {
        this.myPraised = myPraised;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isHasDressInfo() {
        return hasDressInfo;
    }
}
