/*
 * Turns the share SDK's WeChat sign-in result into app state. On success it copies the profile
 * into a ThirdPartyInfo, saves it, and then starts the app's own sign-in. Errors are logged and
 * toasted, and a cancel only toasts.
 */
package unnamed;

import android.app.Activity;

import com.landalia.reader.shg.ui.activity.LoginActivity;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

/**
 * The WeChat sign-in answer: keeps the WeChat account (UserSession) and signs in with its openid
 * through the login screen's presenter.
 */
public class WeixinLoginCallback implements AuthListener {

    /**
     * Must be a LoginActivity, because onComplete casts it to reach the presenter.
     */
    public Activity mActivity;

    public WeixinLoginCallback(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, UserInfo user) {
        // Stops when the screen is closing or there is no profile, so a closing screen gets no
        // sign-in.
        if (mActivity.isFinishing() || user == null) {
            return;
        }
        ThirdPartyInfo tp = new ThirdPartyInfo();
        tp.openid = user.getOpenid();
        tp.nickName = user.getName();
        tp.icon = user.getImageUrl();
        // Gender is stored as the text of the SDK's number.
        tp.gender = String.valueOf(user.getGender());
        UserSession.saveThirdPartyInfo(tp);
        ((LoginActivity) mActivity).mPresenter.thirdLogin(Wechat.Name, tp.openid);
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        LogUtils.logError(error);
        ToastUtil.show("微信登录失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtil.show("已取消微信登录");
    }
}
