/*
 * Requests a batch of native unified ads, sized by the base class's getCount, and forwards the
 * whole list with the fromCache flag to the base class's onResult. No video settings are applied
 * before loadData. destroy frees the ads still queued in mQueue plus those in mShowedList, while
 * releaseResource frees only the shown ones.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import unnamed.LogUtils;

public class YLHReadMiddleAdapter extends BaseCacheAdapter<NativeUnifiedADData> implements IAdData {

    public YLHReadMiddleAdapter(Activity context) {
        super(context);
    }

    @Override
    public void destroy() {
        // The queue is drained by polling, so it is empty after destroy and each queued ad is
        // destroyed once.
        while (mQueue.peek() != null) {
            mQueue.poll().destroy();
            LogUtils.d("ylh middle mQueue destroy");
        }
        if (mShowedList != null) {
            for (NativeUnifiedADData ad : mShowedList) {
                ad.destroy();
                LogUtils.d("ylh middle mShowedList destroy");
            }
        }
    }

    @Override
    public void releaseResource() {
        // Queued ads are kept, and only ads recorded as shown are destroyed.
        if (mShowedList != null) {
            for (NativeUnifiedADData ad : mShowedList) {
                ad.destroy();
                LogUtils.d("ylh middle mShowedList releaseResource");
            }
        }
    }

    @Override
    public void requestNetWork(final ReadyListener<NativeUnifiedADData> readyListener, final boolean fromCache) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(mActivity, "YOUR_GDT_APP_ID", getAdId(),
                new AdListener(readyListener, fromCache));
        nativeUnifiedAD.loadData(getCount());
    }

    @Override
    public String getAdId() {
        return "7091202340118581";
    }

    @Override
    public String getSource() {
        return "insideReader";
    }

    /**
     * Holds the listener and fromCache flag of one request, so its results return with those
     * values. When no ad comes back, only the error code and message are logged.
     */
    public class AdListener implements NativeADUnifiedListener {

        public ReadyListener mReadyListener;
        public boolean mFromCache;

        public AdListener(ReadyListener readyListener, boolean fromCache) {
            mReadyListener = readyListener;
            mFromCache = fromCache;
        }

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            onResult(mReadyListener, list, mFromCache);
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtils.e("onADError:" + adError.getErrorCode() + "," + adError.getErrorMsg());
        }
    }
}
