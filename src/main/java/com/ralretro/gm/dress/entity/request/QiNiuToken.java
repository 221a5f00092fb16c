/*
 * Carries a key and a type string set once by the constructor; the class has no getters or
 * setters.
 */
package com.ralretro.gm.dress.entity.request;

import java.io.Serializable;

public class QiNiuToken implements Serializable {
    private String key;
    private String type;

    public QiNiuToken(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
