// Stand-in for the MobTech one-key login SDK (com.mob.secverify), which is not served here: why a
// one-key login failed.
package com.mob.secverify.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
