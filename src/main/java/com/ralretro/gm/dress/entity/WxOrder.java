/*
 * Holds the WeChat Pay parameters for one order plus its out_trade_no, all read-only.
 */
package com.ralretro.gm.dress.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxOrder implements Serializable {
    private String out_trade_no;
    // The WeChat pay parameters that WxPayManager hands to WeChat.
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Gson reads the JSON key "package" into packageValue because package is a Java keyword and
     * can't be a field name; the other fields match their JSON keys by name, which is why
     * out_trade_no keeps its underscores.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
