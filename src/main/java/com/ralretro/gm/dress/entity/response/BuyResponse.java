/*
 * Holds a purchase answer's integer status and a long userTargetId, readable only through getters.
 */
package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;

public class BuyResponse implements Serializable {
    private int status;
    private long userTargetId;

    public int getStatus() {
        return status;
    }

    public long getUserTargetId() {
        return userTargetId;
    }
}
