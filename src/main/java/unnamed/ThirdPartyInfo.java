package unnamed;

import java.io.Serializable;

/**
 * The account of a third-party sign-in (openid, nickname, gender, icon), kept by UserSession.
 */
public class ThirdPartyInfo implements Serializable {
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize.
     */
    public static final long serialVersionUID = 1L;
    public String openid;
    public String nickName;
    public String gender;
    public String icon;

    public String getOpenid() {
        return openid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }
}
