/*
 * Adds a title and a list of Gift props to the big dialog data.
 */
package com.ralretro.gm.dress.entity;

import java.util.List;

public class MessageDialogPropData extends MessageDialogBigData {
    private String title;
    private List<Gift> props;

    public String getTitle() {
        return title;
    }

    public List<Gift> getProps() {
        return props;
    }
}
