// Stands in for the JShare SDK's WeChat Moments platform (cn.jiguang.share.wechat.WechatMoments): its name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
