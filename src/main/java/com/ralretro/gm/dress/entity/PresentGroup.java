/*
 * Wraps a list of Present gifts; getGifts returns the stored list itself, so changes to it show in
 * this group.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;
import java.util.List;

public class PresentGroup implements Serializable {
    private List<Present> gifts;

    public List<Present> getGifts() {
        return gifts;
    }
}
