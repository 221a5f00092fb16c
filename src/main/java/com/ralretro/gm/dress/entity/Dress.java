/*
 * A dress stored in the Room table "dresses", keyed by actorId and uid together, with a name,
 * images, status and type. fittingItems and buyItem are marked @Ignore, so Room neither stores nor
 * restores them. DressWithFittings joins stored fittings to a dress through this dress's id.
 */
package com.ralretro.gm.dress.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * The key is the pair (actorId, uid), not id, so saving a second row with the same pair clashes
 * with or replaces the first, depending on the insert's conflict strategy.
 */
@Entity(tableName = "dresses", primaryKeys = {"actorId", "uid"})
public class Dress implements Serializable {
    // id is not part of the Room key, yet DressWithFittings matches fittings whose dressId equals
    // it.
    private long id;
    private long actorId;
    private long uid;
    private String name;
    private String icon;
    private String poster;
    private int status;
    private int type;
    private String avatar;
    // @Ignore keeps fittingItems out of the table, so after a database read it is null until set.
    @Ignore
    private List<Fitting> fittingItems;
    // buyItem is not stored and has no setter, so a dress read from Room always has it null.
    @Ignore
    private BuyItem buyItem;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActorId() {
        return actorId;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Fitting> getFittingItems() {
        return fittingItems;
    }

    public void setFittingItems(List<Fitting> fittingItems) {
        this.fittingItems = fittingItems;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }
}
