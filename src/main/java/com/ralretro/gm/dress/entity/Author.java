/*
 * Describes a user as shown beside blogs, comments and messages: id, avatar, nickname and five
 * separate relation flags between the viewer and this user. The profile fields and the relation
 * flags have setters, while timeCreate and targetUid have only getters, so those two keep whatever
 * was read in.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Author implements Serializable {
    private long id;
    private String avatar;
    private String nickname;
    private long timeCreate;
    private long targetUid;
    /**
     * following, followed, friend, blacked and blacking are separate booleans, and nothing here
     * keeps them consistent; for example, friend is not derived from following and followed.
     */
    private boolean following;
    private boolean followed;
    private boolean friend;
    private boolean blacked;
    private boolean blacking;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public boolean isBlacking() {
        return blacking;
    }

    public void setBlacking(boolean blacking) {
        this.blacking = blacking;
    }

    /**
     * The IM account of this author: "ttd" followed by the id.
     */
    public String getUserName() {
        // The id is written in decimal with no padding, so id 42 gives "ttd42"; an unset id of 0
        // still yields "ttd0".
        return "ttd" + id;
    }
}
