/*
 * Wraps one list of Reward entries, dressRewards, read through the class's only getter.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.Reward;

import java.io.Serializable;
import java.util.List;

public class WelfareResponse implements Serializable {
    private List<Reward> dressRewards;

    public List<Reward> getDressRewards() {
        return dressRewards;
    }
}
