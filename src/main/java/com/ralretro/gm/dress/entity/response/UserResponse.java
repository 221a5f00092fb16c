/*
 * Pairs a User with a token string; both are read through getters and set nowhere here.
 */
package com.ralretro.gm.dress.entity.response;

import com.ralretro.gm.dress.entity.User;

import java.io.Serializable;

public class UserResponse implements Serializable {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
