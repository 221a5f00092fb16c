/*
 * Describes a blog group with a title, a numeric type and optional sub-groups of the same type.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class BlogGroup implements Serializable {
    private String title;
    private int type;
    /**
     * hasChildren is a separate flag and is not derived from children.
     */
    private boolean hasChildren;
    private List<BlogGroup> children;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public List<BlogGroup> getChildren() {
        return children;
    }

    /**
     * Maps group kinds to the ints kept in type, so a group's type can be compared with, for
     * example, HOT_RANK.type, which is 1.
     */
    public enum BlogGroupType {
        HOME(0), HOT_RANK(1), RANK_COMMENT(2), RANK_COPY(3);

        public final int type;

        BlogGroupType(int type) {
            this.type = type;
        }
    }
}
