/*
 * Names a share target by id, label and drawable icon name, and builds the fixed target lists.
 * all() builds a new ArrayList on each call, and allWithDy() appends to the list it gets from
 * all(), so the extra target never appears in later all() results and ids stay one more than the
 * list index.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Share implements Serializable {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Share(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Share targets: 1 WeChat friend, 2 WeChat moments, 3 QQ, 4 QZone. The icon is a drawable name.
     */
    public static List<Share> all() {
        List<Share> list = new ArrayList<>();
        list.add(new Share(1, "微信", "ic_share_wechat"));
        list.add(new Share(2, "朋友圈", "ic_share_moments"));
        list.add(new Share(3, "QQ", "ic_share_qq"));
        list.add(new Share(4, "QQ空间", "ic_share_qzone"));
        return list;
    }

    /**
     * The targets of all(), then 5 Douyin.
     */
    public static List<Share> allWithDy() {
        List<Share> list = all();
        list.add(new Share(5, "抖音", "ic_share_douyin"));
        return list;
    }
}
