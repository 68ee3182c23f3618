// Stands in for the JShare SDK's entry point (cn.jiguang.share.android.api.JShareInterface): share answers complete; WeChat sign-in answers no user unless a test gives one.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.UserInfo;

import java.util.HashMap;

/** Answers come on the main thread, after the call that asked for them. */
public class JShareInterface {

    private static final int ACTION_SHARE = 9;
    private static final int ACTION_USER_INFO = 8;

    private static volatile UserInfo signedInUser;

    /** Takes the settings; nothing is sent anywhere. */
    public static void init(Context context, PlatformConfig config) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * platformName and params are ignored here; the real SDK shares to that platform.
     */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform();
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(platform, ACTION_SHARE, new HashMap<>()));
    }

    /**
     * Signs in through the platform and gives its user: no one signs in here, so the answer is a
     * cancel, unless a test has given a user with {@link #setUserForTests}.
     */
    public static void getUserInfo(String platformName, AuthListener listener) {
        Platform platform = new Platform();
        UserInfo user = signedInUser;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (user != null) {
                listener.onComplete(platform, ACTION_USER_INFO, user);
            } else {
                listener.onCancel(platform, ACTION_USER_INFO);
            }
        });
    }

    /** For tests only: the user the next sign-ins answer with (null: no user again). */
    public static void setUserForTests(UserInfo user) {
        signedInUser = user;
    }
}
