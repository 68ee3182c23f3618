/*
 * Builds one banner view per loadAd call, sizes it from the screen width, starts its request and
 * queues it at once. The view enters the shared queue before any ad data arrives, so the ready
 * listener fires on queueing rather than on load success. destroy releases every banner still in
 * the queue.
 */
package com.landalia.reader.shg.ad.ylh;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.ad.common.BaseAdAdapter;
import com.landalia.reader.shg.ad.ylh.listener.YLHBannerAdListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

import unnamed.DimenUtil;

public class YLHExpressBannerAdapter extends BaseAdAdapter {

    public YLHExpressBannerAdapter(Activity context) {
        super(context);
    }

    @Override
    public void destroy() {
        // Only queued views of the banner type are destroyed; views taken off the queue are not
        // reached.
        if (views != null) {
            for (View view : views) {
                if (view instanceof UnifiedBannerView) {
                    UnifiedBannerView banner = (UnifiedBannerView) view;
                    banner.destroy();
                }
            }
        }
    }

    @Override
    public void loadAd() {
        YLHBannerAdListener listener = new YLHBannerAdListener(mAdId, mSource);
        UnifiedBannerView banner = new UnifiedBannerView(mActivity, "YOUR_GDT_APP_ID", mAdId, listener);
        // Width is the screen width less 30dp, and the height is that width divided by 6.4,
        // rounded. On a 1080px screen at density 3, the width is 990 and the height is
        // round(154.6875), which is 155.
        int width = DimenUtil.getScreenWidth(App.getAppContext()) - DimenUtil.dpToPx(30);
        banner.setLayoutParams(new FrameLayout.LayoutParams(width, Math.round(width / 6.4f)));

        /* 发起广告请求，收到广告数据后会展示数据   */
        banner.loadAD();


        // Read before the offer, so ready fires only when this banner is the first in an empty
        // queue.
        int count = views.size();

        views.offer(banner);

        if (count == 0 && mReadyListener != null) {
            mReadyListener.ready();
        }
    }
}
