/*
 * Collects app id, app version, channel, device id and brand, device type and uid. It has only
 * setters, so the object is only written here and read by whatever serializes it; a field never
 * set stays 0 or null.
 */
package com.ralretro.gm.dress.entity.request;

import java.io.Serializable;

public class BaseHeader implements Serializable {
    private String appId;
    private int appVersion;
    private String channel;
    private String deviceId;
    private String deviceBrand;
    private int deviceType;
    private long uid;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
