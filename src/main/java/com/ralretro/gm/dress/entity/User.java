/*
 * Stores one user as a Room row in the users table keyed by uid, and as a Serializable object.
 * Every stored field has a getter and setter so Room can read and write it, while the @Ignore
 * fields, the medium list and five relation flags, are not columns and come back at their defaults
 * after a load. generateAuthor copies the id, avatar, nickname and those flags into a new Author,
 * so an Author built from a freshly loaded User has every flag false.
 */
package com.ralretro.gm.dress.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * uid is the only primary key, so the table holds at most one row per uid.
 */
@Entity(tableName = "users", primaryKeys = {"uid"})
public class User implements Serializable {
    private long uid;
    // Persisted in the users row together with expire and tokenUpdateAt; the plain setters below
    // write any value without checks.
    private String token;
    private long expire;
    private int state;
    private long updateAt;
    private long tokenUpdateAt;
    // The three balances are int while the counters below are long, so a balance is limited to
    // Integer.MAX_VALUE; the setters accept any int, negatives included.
    private int diamondCount;
    private int coinCount;
    private int ticketCount;
    private String avatar;
    private long birthday;
    private String city;
    private int gender;
    private String intro;
    private String inviteCode;
    private String nickname;
    private String poster;
    private long countDressItem;
    private long countPraise;
    private long countGiftReceive;
    private long countGiftSend;
    private long countFollowed;
    private long countFollowing;
    // A column like the token, so it is kept in the row across loads.
    private String tencentImUserSig;
    // Room skips this field, so a User loaded from the table has it null, and with no setter only
    // reflective filling can set it.
    @Ignore
    private List<UserMedium> userMediums;
    // The relation flags are skipped by Room as well, so a loaded User has them all false; only
    // following and blacking have setters.
    @Ignore
    private boolean following;
    @Ignore
    private boolean followed;
    @Ignore
    private boolean friend;
    @Ignore
    private boolean blacked;
    @Ignore
    private boolean blacking;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public long getTokenUpdateAt() {
        return tokenUpdateAt;
    }

    public void setTokenUpdateAt(long tokenUpdateAt) {
        this.tokenUpdateAt = tokenUpdateAt;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public long getCountDressItem() {
        return countDressItem;
    }

    public void setCountDressItem(long countDressItem) {
        this.countDressItem = countDressItem;
    }

    public long getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(long countPraise) {
        this.countPraise = countPraise;
    }

    public long getCountGiftReceive() {
        return countGiftReceive;
    }

    public void setCountGiftReceive(long countGiftReceive) {
        this.countGiftReceive = countGiftReceive;
    }

    public long getCountGiftSend() {
        return countGiftSend;
    }

    public void setCountGiftSend(long countGiftSend) {
        this.countGiftSend = countGiftSend;
    }

    public long getCountFollowed() {
        return countFollowed;
    }

    public void setCountFollowed(long countFollowed) {
        this.countFollowed = countFollowed;
    }

    public long getCountFollowing() {
        return countFollowing;
    }

    public void setCountFollowing(long countFollowing) {
        this.countFollowing = countFollowing;
    }

    public String getTencentImUserSig() {
        return tencentImUserSig;
    }

    public void setTencentImUserSig(String tencentImUserSig) {
        this.tencentImUserSig = tencentImUserSig;
    }

    public List<UserMedium> getUserMediums() {
        return userMediums;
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

    public boolean isFriend() {
        return friend;
    }

    public boolean isBlacked() {
        return blacked;
    }

    public boolean isBlacking() {
        return blacking;
    }

    public void setBlacking(boolean blacking) {
        this.blacking = blacking;
    }

    /**
     * The same value as getUid: a user's id is its uid.
     */
    public long getId() {
        return uid;
    }

    /**
     * The IM account of this user: "ttd" followed by the uid.
     */
    public String getUserName() {
        // For uid 1024 this returns "ttd1024"; the long is appended with no padding, so uid 0
        // gives "ttd0".
        return "ttd" + uid;
    }

    // Builds a new Author on each call from the current values; token, counters and other profile
    // fields are not copied, and later changes to this User do not reach an Author already built.
    public Author generateAuthor() {
        Author author = new Author();
        author.setId(uid);
        author.setAvatar(avatar);
        author.setNickname(nickname);
        author.setFollowing(following);
        author.setFollowed(followed);
        author.setFriend(friend);
        author.setBlacked(blacked);
        author.setBlacking(blacking);
        return author;
    }
}
