/*
 * Holds the label and fragment code of one tab on a profile page, and builds the fixed tab lists
 * for the user's own page and another user's page. Each list method returns a new ArrayList on
 * every call, so a caller can change its copy without affecting later calls.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineTabDetail implements Serializable {
    private String name;
    private int fragment;

    public String getName() {
        return name;
    }

    public int getFragment() {
        return fragment;
    }

    public MineTabDetail(String name, int fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    /**
     * Fragment code 1 is productions, 2 blogs, 3 praises and 4 collections (MineTabAdapter).
     */
    public static List<MineTabDetail> mineTabList() {
        List<MineTabDetail> list = new ArrayList<>();
        list.add(new MineTabDetail("作品", 1));
        list.add(new MineTabDetail("动态", 2));
        list.add(new MineTabDetail("赞过", 3));
        list.add(new MineTabDetail("收藏", 4));
        return list;
    }

    /**
     * The tabs of another user's page.
     */
    public static List<MineTabDetail> userTabList() {
        // The two entries here repeat the first two of mineTabList with the same codes, so codes 1
        // and 2 mean the same content on both pages.
        List<MineTabDetail> list = new ArrayList<>();
        list.add(new MineTabDetail("作品", 1));
        list.add(new MineTabDetail("动态", 2));
        return list;
    }
}
