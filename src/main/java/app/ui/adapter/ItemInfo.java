/*
 * Serializable value holder for a titled item with an icon, a URL and a selected flag.
 */
package app.ui.adapter;

import java.io.Serializable;

public class ItemInfo implements Serializable {
    public String title;
    public String icon;
    public String url;
    /**
     * Defaults to true for the no-argument and three-argument constructors; only the four-argument
     * constructor can set it false.
     */
    public boolean selected = true;

    public ItemInfo() {
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public ItemInfo (String title, String icon, String url) {
        this.title = title;
        this.icon = icon;
        this.url = url;
    }

    public ItemInfo (String title, String icon, String url, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.url = url;
        this.selected = selected;
    }
}
