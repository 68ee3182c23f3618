// Stands in for the JShare SDK's platform keys (cn.jiguang.share.android.api.PlatformConfig): taken and not used.
package cn.jiguang.share.android.api;

public class PlatformConfig {

    public PlatformConfig setWechat(String appId, String appSecret) {
        return this;
    }

    public PlatformConfig setQQ(String appId, String appKey) {
        return this;
    }
}
