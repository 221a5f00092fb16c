/*
 * A fitting stored in the Room table "fittings", keyed by dressId and dressPosition, so a dress
 * holds at most one stored fitting per position. Stored fields have getters and setters; the
 * @Ignore fields have getters only and live only in memory or in what a JSON reader fills in. A
 * static try counter and canDress add the only behaviour.
 */
package com.ralretro.gm.dress.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * Saving a second fitting with the same dressId and dressPosition clashes with or replaces the
 * first, depending on the insert's conflict strategy; id is not part of the key.
 */
@Entity(tableName = "fittings", primaryKeys = {"dressId", "dressPosition"})
public class Fitting implements Serializable {
    private long id;
    private long groupId;
    // dressId links this row to Dress.id through DressWithFittings.
    private long dressId;
    // canDress requires this to be above 0, so 0 or a negative value makes the fitting unwearable.
    private int dressPosition;
    private String icon;
    private String name;
    private int paidCount;
    private String source;
    private int sourceType;
    private int status;
    // got marks ownership and is stored; it is separate from buyItem.isGot().
    private boolean got;
    private int sortNum;
    private int type;
    // bg, actor, match, animateConfig, children and buyItem are @Ignore, so a fitting read from
    // the database has bg false and children null, and canDress then depends only on
    // dressPosition.
    @Ignore
    private boolean bg;
    @Ignore
    private boolean actor;
    @Ignore
    private boolean match;
    @Ignore
    private String animateConfig;
    // children holds nested fittings of the same type and may be null.
    @Ignore
    private List<Fitting> children;
    @Ignore
    private BuyItem buyItem;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getDressId() {
        return dressId;
    }

    public void setDressId(long dressId) {
        this.dressId = dressId;
    }

    public int getDressPosition() {
        return dressPosition;
    }

    public void setDressPosition(int dressPosition) {
        this.dressPosition = dressPosition;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isGot() {
        return got;
    }

    public void setGot(boolean got) {
        this.got = got;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBg() {
        return bg;
    }

    public boolean isActor() {
        return actor;
    }

    public boolean isMatch() {
        return match;
    }

    public String getAnimateConfig() {
        return animateConfig;
    }

    public List<Fitting> getChildren() {
        return children;
    }

    public BuyItem getBuyItem() {
        return buyItem;
    }

    /**
     * How many times a fitting was tried on in this run of the app.
     */
    public static int tryCount = 0;

    // The counter is static, so every Fitting shares one value; it starts at 0 when the class
    // loads and is not saved.
    public static int getTryCount() {
        return tryCount;
    }

    // Each call adds one; past Integer.MAX_VALUE the int wraps to a negative value.
    public static void plusTryCount() {
        tryCount++;
    }

    /**
     * A fitting can be worn when it is no background and has a body position.
     */
    public boolean canDress() {
        // Example: dressPosition 3 with bg false gives true; dressPosition 3 with bg true, or
        // dressPosition 0, gives false.
        return !bg && dressPosition > 0;
    }
}
