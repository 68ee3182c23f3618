/*
 * Holds the signed-in user's profile as five public strings. Phone has a getter but no setter, so
 * it is set only by writing the field directly or by deserialization.
 */
package com.landalia.reader.shg.model.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server's profile reply gives it; stored in preferences by UserSession.
 */
public class ActorBean implements Serializable {
    /**
     * Fixed at 1. Changing it makes copies stored under the old value fail to read back.
     */
    public static final long serialVersionUID = 1L;
    public String phone;
    public String nickName;
    public String openid;
    public String gender;
    public String icon;

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
