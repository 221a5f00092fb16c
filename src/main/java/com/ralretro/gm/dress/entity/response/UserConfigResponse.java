/*
 * Wraps one list of UserConfig entries, named configItems, read through its only getter.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.UserConfig;

import java.io.Serializable;
import java.util.List;

public class UserConfigResponse implements Serializable {
    private List<UserConfig> configItems;

    public List<UserConfig> getConfigItems() {
        return configItems;
    }
}
