/*
 * A gift or prop with a name, type, image url, count, multiplier and medium type. name can be set
 * but has no getter.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class Gift implements Serializable {
    private String name;
    private int type;
    private String url;
    private int num;
    /**
     * multiply and mediumType are read-only while num can be set; nothing here multiplies num by
     * multiply.
     */
    private int multiply;
    private int mediumType;

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMultiply() {
        return multiply;
    }

    public int getMediumType() {
        return mediumType;
    }
}
