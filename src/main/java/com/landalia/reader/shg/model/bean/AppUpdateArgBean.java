/*
 * Groups a channel, a current version, an int OS type and an OS version. All fields stay public
 * and mutable after construction.
 */
package com.landalia.reader.shg.model.bean;

/**
 * 更新的参数
 */
public class AppUpdateArgBean {

    public String channel;
    public String curVersion;
    public int osType;
    public String osVersion;

    public AppUpdateArgBean(String channel, String curVersion, int osType, String osVersion) {
        this.channel = channel;
        this.curVersion = curVersion;
        this.osType = osType;
        this.osVersion = osVersion;
    }
}
