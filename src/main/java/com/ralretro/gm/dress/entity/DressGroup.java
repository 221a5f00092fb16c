/*
 * A dress group stored in the Room table "dress_groups", keyed by id, with a name, two icons, a
 * type and a sort number. All fields have getters and setters so Room can read and write them.
 */
package com.ralretro.gm.dress.entity;

import androidx.room.Entity;

import java.io.Serializable;

/**
 * Room uses id alone as the key, so inserting another group with the same id clashes with or
 * replaces the stored row, depending on the insert's conflict strategy.
 */
@Entity(tableName = "dress_groups", primaryKeys = {"id"})
public class DressGroup implements Serializable {
    private long id;
    private String name;
    private String icon;
    // iconActive is a second icon kept beside icon; choosing between them is left to callers.
    private String iconActive;
    private int type;
    // sortNum is stored as given; nothing here sorts by it.
    private int sortNum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getIconActive() {
        return iconActive;
    }

    public void setIconActive(String iconActive) {
        this.iconActive = iconActive;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
