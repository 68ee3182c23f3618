/*
 * Loads feed ads with the configured count, but turns only the first one into a view through
 * `offerView`. That view joins the shared `views` queue, and the ready listener is notified when
 * the queue was empty before.
 */
package com.landalia.reader.shg.ad.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.landalia.reader.shg.ad.tt.base.TTBaseSelfAdapter;

import java.util.List;

import unnamed.LogUtils;

public class TTSelfFeedAdapter extends TTBaseSelfAdapter {

    public TTSelfFeedAdapter(Activity activity) {
        super(activity);
    }

    public TTSelfFeedAdapter(Activity activity, TTAdNative ttAdNative) {
        super(activity, ttAdNative);
    }

    @Override
    public void loadAd() {
        // The four-argument overload sets `mAdCount` only when it is positive and never sets an
        // express view size.
        mTTAdNative.loadFeedAd(
                TTAdManagerHolder.getAdSlot(mAdId, 640, 100, mAdCount),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed load is only logged, so `ready()` is not called for this
                        // request.
                        LogUtils.e(code + "," + message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        if (list == null || list.isEmpty()) {
                            LogUtils.e("on FeedAdLoaded: ad is null!");
                            return;
                        }

                        final int size = views.size();
                        // Any ads after the first in `list` are dropped, even when `mAdCount` is
                        // greater than 1.
                        views.offer(offerView(list.get(0)));
                        // The size was taken before `offer`, so only the move from an empty queue
                        // triggers `ready()`.
                        if (size == 0) {
                            if (mReadyListener != null) {
                                mReadyListener.ready();
                            }
                        }
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
