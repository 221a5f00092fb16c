/*
 * Describes one kind of interaction message by a numeric type, a title and an icon name, and
 * builds the fixed list of kinds.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveMsgType implements Serializable {
    private int type;
    private String title;
    /**
     * icon holds a name string such as "ic_active_all", not image data.
     */
    private String icon;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public ActiveMsgType(int type, String title, String icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The kinds of interaction messages; type 0 lists them all.
     */
    public static List<ActiveMsgType> all() {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls; the order is type 0, 1, 2, 3.
        List<ActiveMsgType> list = new ArrayList<>();
        list.add(new ActiveMsgType(0, "全部互动", "ic_active_all"));
        list.add(new ActiveMsgType(1, "赞", "ic_active_praise"));
        list.add(new ActiveMsgType(2, "评论", "ic_active_comment"));
        list.add(new ActiveMsgType(3, "关注", "ic_active_follow"));
        return list;
    }
}
