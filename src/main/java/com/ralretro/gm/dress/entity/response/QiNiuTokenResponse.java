/*
 * Holds three strings, key, cdnToken and url, each read through a getter and set nowhere in this
 * class.
 */
package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;

public class QiNiuTokenResponse implements Serializable {
    private String key;
    private String cdnToken;
    private String url;

    public String getKey() {
        return key;
    }

    public String getCdnToken() {
        return cdnToken;
    }

    public String getUrl() {
        return url;
    }
}
