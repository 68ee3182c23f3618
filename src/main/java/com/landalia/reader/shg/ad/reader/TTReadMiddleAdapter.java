/*
 * Loads one express ad from the TTAdNative client at the given width, renders it, and passes the
 * rendered View with the fromCache flag to the base class's onResult. requestNetWork starts the
 * load, and bindAdListener attaches the listeners before render() is called, so the render
 * callback is in place when rendering finishes. Each delivered View carries its TTNativeExpressAd
 * as its tag, which releaseResource(View) and destroy read back to free the ad.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ad.tt.listener.TTExpressInteractionListener;

import java.util.List;

import unnamed.LogUtils;

public class TTReadMiddleAdapter extends BaseCacheAdapter<View> implements IAdData {

    public TTAdNative mTTAdNative;
    public int mAdWidth;

    public TTReadMiddleAdapter(Activity activity, TTAdNative ttAdNative, int adWidth) {
        super(activity);
        mTTAdNative = ttAdNative;
        mAdWidth = adWidth;
    }

    /**
     * The render callback drops the result when the view is null or the activity is missing or
     * finishing, so nothing is delivered to a closed screen.
     */
    private void bindAdListener(final TTNativeExpressAd ad, final ReadyListener readyListener, final boolean fromCache) {
        TTExpressInteractionListener listener = new TTExpressInteractionListener(getAdId(), getSource());
        listener.setRender(new IAdRender() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (view == null || mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // keep the ad on the view so it can be released later
                view.setTag(ad);

                onResult(readyListener, view, fromCache);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
        });
        ad.setExpressInteractionListener(listener);
        // 4: download interaction type
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TTDownloadListener(getAdId(), getSource()));
        }
    }

    @Override
    public void destroy() {
        // Polling removes each View as it goes, so the queue is empty afterwards and every queued
        // ad is destroyed once.
        while (mQueue.peek() != null) {
            releaseResource(mQueue.poll());
        }
    }

    /**
     * A null view or a view without a tag is skipped; the cast relies on the tag set in
     * onRenderSuccess.
     */
    public void releaseResource(View view) {
        if (view != null) {
            final TTNativeExpressAd adData = (TTNativeExpressAd) view.getTag();
            if (adData != null) {
                adData.destroy();
                LogUtils.d("tt middle releaseResource");
            }
        }
    }

    @Override
    public void requestNetWork(final ReadyListener<View> readyListener, final boolean fromCache) {
        // The height comes from the width, so an mAdWidth of 300 gives 300 / 1.5 = 200. Load
        // errors only write a log line and never reach readyListener.
        mTTAdNative.loadNativeExpressAd(TTAdManagerHolder.getAdSlot(getAdId(), 640, 100, 1,
                mAdWidth, mAdWidth / 1.5f), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(code + "," + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    // Only the first ad is bound and rendered. A null or empty list, or a
                    // finishing activity, ends the callback without a result.
                    TTNativeExpressAd ad = ads.get(0);
                    bindAdListener(ad, readyListener, fromCache);
                    ad.render();
                }
            }
        });
    }

    @Override
    public String getAdId() {
        return "945179093";
    }

    @Override
    public String getSource() {
        return "insideReader";
    }

    @Override
    public void releaseResource() {
    }

}
