package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackItem implements Serializable {
    private int type;
    private String title;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public FeedbackItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Reasons to report a blog, a comment or a user. Type 1 ("other") asks for a text.
     */
    public static List<FeedbackItem> all() {
        List<FeedbackItem> list = new ArrayList<>();
        list.add(new FeedbackItem(2, "垃圾广告"));
        list.add(new FeedbackItem(3, "色情低俗"));
        list.add(new FeedbackItem(4, "人身攻击"));
        list.add(new FeedbackItem(1, "其他"));
        return list;
    }

    /**
     * Kinds of feedback about the app. Type 1 ("other") asks for a text.
     */
    public static List<FeedbackItem> allApp() {
        List<FeedbackItem> list = new ArrayList<>();
        list.add(new FeedbackItem(2, "功能异常"));
        list.add(new FeedbackItem(3, "体验问题"));
        list.add(new FeedbackItem(1, "其他"));
        return list;
    }
}
