// Stands in for the JShare SDK's sign-in listener (cn.jiguang.share.android.api.AuthListener).
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.UserInfo;

public interface AuthListener {
    void onComplete(Platform platform, int action, UserInfo user);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
