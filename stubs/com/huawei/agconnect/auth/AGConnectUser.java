// Stand-in for Huawei AppGallery Connect auth (com.huawei.agconnect.auth), which is not served
// here: a signed-in user.
package com.huawei.agconnect.auth;

public interface AGConnectUser {
    String getUid();

    String getDisplayName();

    String getPhotoUrl();
}
