/*
 * Holds one draw's result: a Reward in dressReward and an integer luckyItemId, both read through
 * getters only.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Reward;

import java.io.Serializable;

public class LuckyWheelResponse implements Serializable {
    private Reward dressReward;
    private int luckyItemId;

    public Reward getDressReward() {
        return dressReward;
    }

    public int getLuckyItemId() {
        return luckyItemId;
    }
}
