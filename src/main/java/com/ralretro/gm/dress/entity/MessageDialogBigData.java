/*
 * Extends the message dialog data with an entry image, a button name and a link.
 */
package com.ralretro.gm.dress.entity;


public class MessageDialogBigData extends MessageDialogData {
    private String entryImg;
    private String buttonName;
    private String url;

    public String getEntryImg() {
        return entryImg;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getUrl() {
        return url;
    }
}
