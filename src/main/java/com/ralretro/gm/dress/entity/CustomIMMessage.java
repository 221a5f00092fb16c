package com.ralretro.gm.dress.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class CustomIMMessage implements Serializable {
    private Present result;

    public Present getResult() {
        return result;
    }

    public CustomIMMessage(Present result) {
        this.result = result;
    }

    /**
     * Reads a message from the JSON that the constructor's message was sent as.
     */
    public static CustomIMMessage getInstance(String json) {
        return new Gson().fromJson(json, CustomIMMessage.class);
    }
}
