/*
 * Serializable value holder for a label with an id, name, URL and description; its fields are
 * public and there are no setters.
 */
package app.ui.adapter;

import java.io.Serializable;

public class LabelInfo implements Serializable {
    public String id;
    public String name;
    public String url;
    public String description;

    public LabelInfo() {
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Leaves id null, so getId returns null for labels built this way.
     */
    public LabelInfo (String name, String url, String description) {
        this.name = name;
        this.url = url;
        this.description = description;
    }

    public LabelInfo (String id, String name, String url, String description) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.description = description;
    }
}
