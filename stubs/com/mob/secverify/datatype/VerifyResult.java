// Stand-in for the MobTech one-key login SDK (com.mob.secverify), which is not served here: the
// carrier token of a one-key login (never produced here).
package com.mob.secverify.datatype;

public class VerifyResult {
    private final String token;

    public VerifyResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
