/*
 * Shares an ItemInfo through the JShare SDK, either via a dialog listing WeChat, WeChat Moments
 * and QQ or directly to WeChat Moments. share builds ShareParams from the info's title and
 * subtitle and, on a completed share, posts a StringPair event on the default EventBus; error and
 * cancel callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.landalia.reader.shg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareHelper implements AdDisplayer {

    /**
     * Kept between calls, so later showAd calls reuse the first dialog and its Activity.
     */
    public ShareDialog shareDialog;

    @Override
    public void showAd(Activity activity, ItemInfo info) {
        // The dialog is created on the first call only; its listener is set on every call, so it
        // shares this call's info.
        if (shareDialog == null) {
            List<SharePlatform> platforms = buildPlatforms();
            shareDialog = new ShareDialog(activity, platforms);
        }
        shareDialog.setListener((platform, position) -> share(platform.getName(),info));
        shareDialog.show();
    }

    @Override
    public void showAdOn(ItemInfo info) {
        // Skips the dialog and shares straight to WeChat Moments.
        share(WechatMoments.Name,info);
    }



    /**
     * info must be non-null; an empty title and empty subtitle leave the share type unset.
     */
    public final void share(String name,ItemInfo info) {
        ShareParams shareParams = new ShareParams();

        if (!TextUtils.isEmpty(info.getTitle())) {
            shareParams.setTitle(info.getTitle());
            // text share
            shareParams.setShareType(1);
        }

        // The subtitle is used as an image path; when the title is also set, type 2 replaces type
        // 1, so the result is an image share that still carries the title.
        if (!TextUtils.isEmpty(info.getSubtitle())) {
            shareParams.setImagePath(info.getSubtitle());
            // image share
            shareParams.setShareType(2);
        }

        // Only onComplete reacts, so the event is posted only for finished shares.
        JShareInterface.share(name, shareParams, new PlatActionListener(){
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                EventBus.getDefault().post(new StringPair("分享好书",null));
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
    }


    /**
     * The list order is the order passed to the dialog; each entry pairs an SDK platform name with
     * an icon and a label.
     */
    public final List<SharePlatform> buildPlatforms() {
        List<SharePlatform> sharePlatforms = new ArrayList<>();
        sharePlatforms.add(new SharePlatform(Wechat.Name, R.drawable.wechat, "微信"));
        sharePlatforms.add(new SharePlatform(WechatMoments.Name, R.drawable.moments2, "朋友圈"));
        sharePlatforms.add(new SharePlatform(QQ.Name, R.drawable.qq, "QQ"));
        return sharePlatforms;
    }
}
