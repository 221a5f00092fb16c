package com.ralretro.gm.dress.ui.activity;

import app.network.secure.EventTracker;

/**
 * Reports that the dress editor was opened.
 */
public class StatHelper {

    public static void report() {
        EventTracker.onEvent("ttzb_dress_page_show");
    }
}
