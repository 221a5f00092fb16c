/*
 * Holds what one share needs: an icon string, title, text, link, share and material type codes, a
 * pid, and an in-memory Bitmap of the icon. The Bitmap is transient, so it is dropped when the
 * object is serialized and comes back null on the other side, while the icon string survives.
 */
package com.ralretro.gm.dress.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareDetail implements Serializable {
    private String icon;
    private String title;
    private String txt;
    private String url;
    private int shareType;
    private int materialType;
    private long pid;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    /**
     * Transient because android Bitmap is Parcelable, not Serializable; without it, serializing a
     * ShareDetail with a bitmap set would throw NotSerializableException.
     */
    public transient Bitmap iconBitmap;

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }
}
