package com.ralretro.gm.dress.entity.response;

import java.io.Serializable;

/**
 * The envelope of every server answer: retCd 0 is success, errorMessage the server's message and
 * result the payload.
 */
public class DataResult<T> implements Serializable {
    private int retCd;
    private String errorMessage;
    private T result;

    public int getRetCd() {
        return retCd;
    }

    public void setRetCd(int retCd) {
        this.retCd = retCd;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getResult() {
        return result;
    }

    public void setT(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return retCd == 0;
    }
}
