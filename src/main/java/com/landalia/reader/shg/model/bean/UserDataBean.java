/*
 * Holds the user and network facts of one statistics report as public fields. Setters exist only
 * for the network type and subtype, cell id, app list and location, the values that can be filled
 * in after the bean is built. Every other value is set through the constructor or by writing the
 * field directly.
 */
package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * 用户数据封装: the user and network part of a statistics report, keys as the fields are named.
 */
public class UserDataBean {
    public int dpi;
    public String imsi;
    public String iccid;
    public int networktype;
    public int networksubtype;
    public String sub_iccid;
    public String cellid;
    public String country;
    /**
     * Keeps the list as given, without copying, both here and in setApplist. Later changes to that
     * list show up in the report.
     */
    public List<String> applist;
    public String gender;
    public int age;
    public String longitude;
    public String latitude;

    /**
     * Leaves the ints at 0 and the strings and app list null, for filling with the setters and
     * fields.
     */
    public UserDataBean() {
    }

    /**
     * The parameters follow the field declarations exactly. Adjacent Strings, and the ints dpi,
     * networktype and networksubtype, compile even when swapped, so keep callers in step when a
     * field changes.
     */
    public UserDataBean(int dpi, String imsi, String iccid, int networktype, int networksubtype, String sub_iccid, String cellid, String country, List<String> applist, String gender, int age, String longitude, String latitude) {
        this.dpi = dpi;
        this.imsi = imsi;
        this.iccid = iccid;
        this.networktype = networktype;
        this.networksubtype = networksubtype;
        this.sub_iccid = sub_iccid;
        this.cellid = cellid;
        this.country = country;
        this.applist = applist;
        this.gender = gender;
        this.age = age;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setNetworktype(int networktype) {
        this.networktype = networktype;
    }

    public void setNetworksubtype(int networksubtype) {
        this.networksubtype = networksubtype;
    }

    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    public void setApplist(List<String> applist) {
        this.applist = applist;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
