// Stand-in for Huawei AppGallery Connect auth (com.huawei.agconnect.auth), which is not served
// here: the result of a sign-in.
package com.huawei.agconnect.auth;

public interface SignInResult {
    AGConnectUser getUser();
}
