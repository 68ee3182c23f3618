/*
 * Base class for template-rendered ads. The load listener keeps the first ad of each response,
 * attaches its interaction and download listeners, and starts rendering. When a render succeeds,
 * the view, tagged with its ad, goes into the shared `views` queue, and the ready listener fires
 * if the queue was empty. `destroy` releases every ad that was ever loaded.
 */
package com.landalia.reader.shg.ad.tt.base;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.ad.common.BaseAdAdapter;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ad.tt.listener.TTExpressInteractionListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;

public abstract class TTBaseExpressAdapter extends BaseAdAdapter {
    /**
     * Each loaded ad is added here so that `destroy` can release it. Ads are never removed, even
     * when their render fails.
     */
    public final List<TTNativeExpressAd> mTTNativeExpressAds = new ArrayList<>();
    public TTAdNative mTTAdNative;

    public TTBaseExpressAdapter(Activity activity) {
        super(activity);
        // Throws if `TTAdManagerHolder` has not been initialised yet.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public TTBaseExpressAdapter(Activity activity, TTAdNative ttAdNative) {
        super(activity);
        // Lets several adapters share one `TTAdNative` supplied by the caller.
        mTTAdNative = ttAdNative;
    }

    /**
     * -------------------------- 暴露给子类使用-----------------------------
     */


    public TTAdNative.NativeExpressAdListener makeListener() {
        // Each call returns a new listener, and all of them write into this adapter's list and
        // queue.
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.w("load error : " + code + ", " + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad of a response is used, whatever count was requested.
                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                mTTNativeExpressAds.add(ttNativeExpressAd);
                // The listeners are attached before `render()`, so the render result reaches the
                // `IAdRender` set in `interact`.
                bindAdListener(ttNativeExpressAd);
                //调用render开始渲染广告
                ttNativeExpressAd.render();
            }
        };
    }

    /**
     * -------------------------- 私有-----------------------------
     */

    private void bindAdListener(TTNativeExpressAd ad) {
        interact(ad);

        // 仅下载类广告需要下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }

        ad.setDownloadListener(new TTDownloadListener(mAdId, mSource));
    }

    private void interact(TTNativeExpressAd ad) {
        TTExpressInteractionListener listener = new TTExpressInteractionListener(mAdId, mSource);
        listener.setRender(new IAdRender() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.i("渲染成功");

                if (view == null) {
                    return;
                }

                // If the activity is finishing, the rendered view is dropped. The ad itself stays
                // in `mTTNativeExpressAds`.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }

                final int size = views.size();

                // The tag lets whoever takes the view from the queue get back its
                // `TTNativeExpressAd`.
                view.setTag(ad); // 需要保存这个ad
                views.offer(view);
                // The queue size is read before `offer`, so `ready()` runs only when the queue
                // changes from empty to one view.
                if (size == 0) {
                    if (mReadyListener != null) {
                        mReadyListener.ready();
                    }
                }
            }

            // A failed render queues nothing and does not notify the ready listener.
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });

        ad.setExpressInteractionListener(listener);
    }

    @Override
    public void destroy() {
        // Destroys every ad kept since construction, including ones whose views were never shown.
        for (TTNativeExpressAd ad : mTTNativeExpressAds) {
            ad.destroy();
        }
    }
}
