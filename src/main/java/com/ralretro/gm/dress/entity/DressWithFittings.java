package com.ralretro.gm.dress.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A stored dress with the stored fittings whose dressId is the dress's id.
 */
public class DressWithFittings {
    @Embedded
    public Dress dress;

    @Relation(parentColumn = "id", entityColumn = "dressId")
    public List<Fitting> fittingList;
}
