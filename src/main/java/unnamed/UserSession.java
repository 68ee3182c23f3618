/*
 * Keeps the user record and the third-party login record as objects under fixed PreferenceManager
 * keys. Login is judged from a stored token together with a loaded user that carries a phone or an
 * openid.
 */
package unnamed;

import android.text.TextUtils;

import com.landalia.reader.shg.model.bean.ActorBean;

public class UserSession {
    /**
     * 保存用户信息到 Cache
     *
     * @param user 要缓存的用户数据
     */
    public static void saveUserInfo(ActorBean user) {
        PreferenceManager.getInstance().putObject("user_info", user);
    }


    /**
     * 如果有三方登录信息，则填充对应字段信息
     *
     */
    public static ActorBean loadUserInfo() {
        ActorBean user = PreferenceManager.getInstance().getObject("user_info", ActorBean.class);
        ThirdPartyInfo tp = loadThirdPartyInfo();
        // Third-party data replaces the openid, gender and icon even on a stored user, but fills
        // the nickname only when it is blank; with no stored user, a fresh ActorBean holds it.
        if (tp != null) {
            if (user == null) {
                user = new ActorBean();
            }
            user.setOpenid(tp.getOpenid());
            user.setGender(tp.getGender());
            user.setIcon(tp.getIcon());
            if (TextUtils.isEmpty(user.getNickName())) {
                user.setNickName(tp.getNickName());
            }
        }
        return user;
    }

    /**
     * 用户是否登录
     */
    public static boolean isLoggedIn() {
        String token = PreferenceManager.getInstance().getString("token_info");//获取本地存放的token
        ActorBean user = loadUserInfo();//本地保存的用户信息
        // A user with neither a phone nor an openid counts as absent, so an openid copied from
        // third-party data alone can satisfy this check.
        boolean isUserNotExists = user == null || (TextUtils.isEmpty(user.getPhone()) && TextUtils.isEmpty(user.getOpenid()));
        boolean isTokenAvailable = !TextUtils.isEmpty(token) && !isUserNotExists;
        return isTokenAvailable;
    }

    /**
     * 保存三方信息
     */
    public static void saveThirdPartyInfo(ThirdPartyInfo tp) {
        PreferenceManager.getInstance().putObject("third_party", tp);
    }

    /**
     * 获取三方信息
     */
    public static ThirdPartyInfo loadThirdPartyInfo() {
        return PreferenceManager.getInstance().getObject("third_party", ThirdPartyInfo.class);
    }
}
