// Stands in for the JShare SDK's share content (cn.jiguang.share.android.api.ShareParams): taken; no share leaves the app.
package cn.jiguang.share.android.api;

public class ShareParams {

    public void setShareType(int type) {
    }

    public void setTitle(String title) {
    }

    public void setImagePath(String path) {
    }
}
