/*
 * Loads a single native banner ad with a 690×388 image and turns it into a view through
 * `offerView`. The view is queued in the shared `views` queue, and the ready listener is notified
 * when the queue stops being empty.
 */
package com.landalia.reader.shg.ad.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.landalia.reader.shg.ad.tt.base.TTBaseSelfAdapter;

import java.util.List;

import unnamed.LogUtils;

public class TTSelfBannerAdapter extends TTBaseSelfAdapter {

    public TTSelfBannerAdapter(Activity activity) {
        super(activity);
    }

    public TTSelfBannerAdapter(Activity activity, TTAdNative ttAdNative) {
        super(activity, ttAdNative);
    }

    @Override
    public void loadAd() {
        request();
    }

    @Override
    public void destroy() {

    }

    public void request() {
        // The slot is built here instead of through `getAdSlot`, because that helper cannot set
        // the native ad type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setNativeAdType(1) //请求原生广告时务必设置广告类型
                .setAdCount(1)
                .build();

        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged, so no view is queued and `ready()` is not called.
                LogUtils.e(message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null first element is dropped as well as an empty list.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    return;
                }
                // The size is read before `offer`, so `ready()` fires only when the queue goes
                // from empty to non-empty. For example, with 2 views already queued, a new ad is
                // added silently.
                final int size = views.size();
                views.offer(offerView(list.get(0)));
                if (size == 0) {
                    if (mReadyListener != null) {
                        mReadyListener.ready();
                    }
                }
            }
        });

    }
}
