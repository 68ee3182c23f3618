/*
 * Holds identifying data about the app and its SDK setup as eight strings. The constructor sets
 * all of them at once, and each can then be read or replaced one by one, either through its
 * accessor or through the public field directly. The accessor names keep the underscore names of
 * the fields.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 应用数据封装
 */
public class AppDataBean {
    public String app_id; // App ID
    public String app_name; // App名称
    public String package_name; // 包名
    public String app_version; // App版本
    public String app_ext; // 渠道标记
    public String sdk_version; // SDK版本
    public String sdk_channel; // SDK渠道
    public String sdk_sub_channel; // SDK子渠道

    /**
     * The arguments come in the same order as the fields. All eight are stored as given, with no
     * null or empty check, so any of them may be null.
     */
    public AppDataBean(String app_id, String app_name, String package_name, String app_version, String app_ext, String sdk_version, String sdk_channel, String sdk_sub_channel) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.package_name = package_name;
        this.app_version = app_version;
        this.app_ext = app_ext;
        this.sdk_version = sdk_version;
        this.sdk_channel = sdk_channel;
        this.sdk_sub_channel = sdk_sub_channel;
    }

    /**
     * The getters and setters are plain pass-throughs. Because the fields are also public, a value
     * written straight to a field is what the matching getter returns.
     */
    public String getApp_ext() {
        return app_ext;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSdk_channel() {
        return sdk_channel;
    }

    public String getSdk_sub_channel() {
        return sdk_sub_channel;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setApp_ext(String app_ext) {
        this.app_ext = app_ext;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSdk_channel(String sdk_channel) {
        this.sdk_channel = sdk_channel;
    }

    public void setSdk_sub_channel(String sdk_sub_channel) {
        this.sdk_sub_channel = sdk_sub_channel;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }
}
