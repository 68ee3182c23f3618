/*
 * Keeps a pool of rendered template ad views topped up toward mAdCount. A single NativeExpressAD
 * is created lazily. Each loaded batch is stored for later destruction and rendered at once, and
 * each successful render is queued into the shared views queue from BaseAdAdapter. The ready
 * listener fires only when a render lands in an empty queue. checkLoadAd asks for the shortfall
 * only, while loadAd asks for the full count.
 */
package com.landalia.reader.shg.ad.ylh;

import android.app.Activity;
import android.view.View;

import com.landalia.reader.shg.ad.common.BaseAdAdapter;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;
import com.landalia.reader.shg.ad.ylh.listener.YLHNativeExpressADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;

public class YLHExpressAdapter extends BaseAdAdapter {

    public NativeExpressAD mNativeExpressAD;
    /**
     * Holds every loaded view, whether or not it rendered, so destroy can release all of them;
     * this class only adds to it.
     */
    public List<NativeExpressADView> mNativeExpressADViews = new ArrayList<>();

    public YLHExpressAdapter(Activity context) {
        super(context);
    }


    private void initAdManager() {
        // Created only once, so the width, id and listener in place at first use stay fixed for
        // all later loads; the extra call made through loadAd returns here.
        if (mNativeExpressAD != null) {
            return;
        }
        // Width comes from mAdWidth, and the height is left to the SDK.
        ADSize adSize = new ADSize(mAdWidth, ADSize.AUTO_HEIGHT);
        YLHNativeExpressADListener listener = new YLHNativeExpressADListener(mAdId, mSource);
        listener.setAdLoad(adData -> {
            LogUtils.error("views zize:" + adData.size());
            mNativeExpressADViews.addAll(adData);
            for (NativeExpressADView adView : adData) {
                adView.render();
            }
        });

        listener.setRender(new IAdRender() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.debug("渲染成功");
                // The size is read before the offer, so ready fires only on the change from empty.
                // With 0 views queued, this render makes 1 and notifies; with 2 already queued,
                // nothing is signalled.
                int count = views.size();

                views.offer(view);

                if (count == 0 && mReadyListener != null) {
                    mReadyListener.ready();
                }
            }

            // A failed render is not queued, but it stays in mNativeExpressADViews, so destroy
            // still reaches it.
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });

        mNativeExpressAD = new NativeExpressAD(mActivity, adSize, "YOUR_GDT_APP_ID", mAdId, listener);
        mNativeExpressAD.setVideoPlayPolicy(1);

    }


    private void loadAdByCount(int count) {
        initAdManager();
        mNativeExpressAD.loadAD(count);
    }

    @Override
    public void checkLoadAd() {
        // Requests only the gap: with mAdCount 3 and 1 view queued, loadAdByCount(2) asks for two
        // more. Views that are still loading or rendering are not counted.
        int count = views.size();
        if (count < mAdCount) {
            loadAdByCount(mAdCount - views.size());
        }
    }

    @Override
    public void destroy() {
        // Destroys every loaded view, including those never queued or already taken from the
        // queue.
        for (NativeExpressADView adView : mNativeExpressADViews) {
            adView.destroy();
        }
    }

    @Override
    public void loadAd() {
        initAdManager();
        loadAdByCount(mAdCount);
    }
}
