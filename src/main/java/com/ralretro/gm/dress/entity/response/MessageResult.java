/*
 * Pairs an integer type with a MessageDialogPropData payload; both are read through getters and
 * are set nowhere in this class.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.MessageDialogPropData;

import java.io.Serializable;

public class MessageResult implements Serializable {
    private int type;
    private MessageDialogPropData result;

    public int getType() {
        return type;
    }

    public MessageDialogPropData getResult() {
        return result;
    }
}
