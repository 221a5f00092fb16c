/*
 * Pairs a Consume cost with an int count; both are read-only here.
 */
package com.ralretro.gm.dress.entity;

import java.io.Serializable;

public class TicketPrice implements Serializable {
    private Consume consume;
    private int count;

    public Consume getConsume() {
        return consume;
    }

    public int getCount() {
        return count;
    }
}
