/*
 * Holds an invite answer's integer status and its message text, readable only through getters.
 */
package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;

public class InviteResponse implements Serializable {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
