package com.ralretro.gm.dress.entity;

/**
 * Flags shared between screens for the run of the app.
 */
public class Global {
    /**
     * Set when the login screen was opened to bind a phone number.
     */
    public static boolean bindPhone;
}
