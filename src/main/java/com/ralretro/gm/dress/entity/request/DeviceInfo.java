/*
 * Describes the device with hardware, build, screen, system and app fields. Every member is a
 * setter with no getter or check, so the class only collects values, and a field never set stays
 * null, 0 or false. Width, height, versionCode, systemCode and systemSdk are Strings, so whatever
 * text format the caller writes is kept as is.
 */
package com.ralretro.gm.dress.entity.request;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    private String deviceId;
    private String brand;
    private String model;
    private String manufacturer;
    private String product;
    private int type;
    /**
     * The app version is an int here while versionCode beside it is a String; they are set
     * separately and nothing ties them together.
     */
    private int version;
    private String versionCode;
    private String channel;
    private boolean mfrChannel;
    private String imei;
    private String mac;
    /**
     * A plain boolean, so an unset value reads as false.
     */
    private boolean sdCard;
    private String width;
    private String height;
    private String systemCode;
    private String systemName;
    private String systemSdk;
    private String language;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMfrChannel(boolean mfrChannel) {
        this.mfrChannel = mfrChannel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSdCard(boolean sdCard) {
        this.sdCard = sdCard;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemSdk(String systemSdk) {
        this.systemSdk = systemSdk;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
