package unnamed;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;

/**
 * Starts a WeChat sign-in through the share SDK; the answer goes to the callback.
 */
public class WeixinLoginBuilder {

    public WeixinLoginCallback mCallback;

    public static WeixinLoginBuilder create(WeixinLoginCallback callback) {
        WeixinLoginBuilder builder = new WeixinLoginBuilder();
        builder.mCallback = callback;
        return builder;
    }

    public void start() {
        // Wechat.Name selects WeChat. The answer arrives at mCallback's onComplete, onError or
        // onCancel.
        JShareInterface.getUserInfo(Wechat.Name, mCallback);
    }
}
