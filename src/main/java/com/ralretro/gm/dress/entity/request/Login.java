/*
 * Holds a login code and type, a unionId, and a status and msg pair. The two-argument constructor
 * sets only code and type; code has no setter, so a Login built with the empty constructor keeps a
 * null code.
 */
package com.ralretro.gm.dress.entity.request;

import java.io.Serializable;

public class Login implements Serializable {
    private String code;
    private int type;
    private String unionId;
    private int status;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Login() {
    }

    public Login(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
