/*
 * Keeps the ad SDK setup for the whole process. A static flag makes sure `TTAdSdk.init` runs only
 * on the first `doInit` call, using a config built here. `get()` hands out the manager only after
 * that flag is set, so `init` or `doInit` must run before any adapter constructor calls `get()`.
 * The class also builds `AdSlot` requests in which the ad count and the express view size are
 * optional. It wires dislike handling on express ads either to a custom filter dialog or to the
 * SDK's default callback, and both paths empty the host layout when the user picks a reason.
 */
package com.landalia.reader.shg.ad.tt;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.App;

import java.util.List;

import unnamed.FilterDialog;
import unnamed.BatteryUtils;
import unnamed.ToastUtil;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Becomes true after the first `TTAdSdk.init` call. From then on `doInit` does nothing, and
     * `get()` reads this flag to decide whether to throw.
     */
    public static boolean sInit;
    // App ID
    private static final String APP_ID = "YOUR_TT_APP_ID";


    /**
     * 初始化
     */
    public static void doInit(Context context) {
        // A repeated call returns without building a new config or initialising again.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    public static void init(Context context) {
        // `init` is only an alias for `doInit`.
        doInit(context);
    }

    public static TTAdConfig buildConfig(Context context) {
        // The app name comes from the application context, not from the `context` argument. That
        // argument is used only by `TTAdSdk.init`.
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(BatteryUtils.getAppName(App.getAppContext()))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许Sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //是否打印调试日志
                .directDownloadNetworkType() //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .build();
    }

    /**
     * 获取Feed广告流的adslot
     */
    public static AdSlot getAdSlot(String codeId, int acceptWidth, int acceptHeight) {
        // A zero count and zero sizes make the full overload skip `setAdCount` and
        // `setExpressViewAcceptedSize`.
        return getAdSlot(codeId, acceptWidth, acceptHeight, 0,0,0);
    }

    /**
     * 获取Feed广告流的adslot
     */
    public static AdSlot getAdSlot(String codeId, int acceptWidth, int acceptHeight, int adCount) {
        return getAdSlot(codeId,acceptWidth,acceptHeight,adCount,0,0);
    }

    /**
     * 获取Feed广告流的adslot
     */
    public static AdSlot getAdSlot(String codeId, int acceptWidth, int acceptHeight, int adCount, float width, float height) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId);
        builder.setSupportDeepLink(true);
        builder.setImageAcceptedSize(acceptWidth, acceptHeight);
        // A non-positive count is not sent at all, so the SDK applies its own default.
        if (adCount > 0) {
            builder.setAdCount(adCount);
        }

        // Only `width` is checked, and `height` is passed through as given. For example, width 360
        // with height 0 still sets the express size to 360×0.
        if (width > 0) {
            builder.setExpressViewAcceptedSize(width, height);
        }
        return builder.build();
    }

    /**
     * 获取TTAdManager实例
     *
     * @return TTAdManager
     */
    public static TTAdManager get() {
        // Every adapter constructor that is not given a `TTAdNative` reaches this check. It throws
        // a `RuntimeException` if the SDK has not been initialised yet.
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void bindDislike(Activity activity,
                                   TTNativeExpressAd ad,
                                   boolean customStyle,
                                   final FrameLayout layout
                                    ) {
        // If the ad has no filter words, the custom style returns early and binds no dislike
        // handling at all.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final FilterDialog dialog = new FilterDialog(activity, words);
            // Picking a word clears `layout`, which removes the ad view from the screen.
            dialog.setOnSelectListener(word -> {
                ToastUtil.show("点击 " + word.getName());
                layout.removeAllViews();
            });
            ad.setDislikeDialog(dialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s) {
                ToastUtil.show("点击 " + s);
                layout.removeAllViews();
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; the ad stays in `layout`.
                ToastUtil.show("点击取消 ");
            }
        });
    }

}
