/*
 * Requests a batch of native unified ads, sized by the base class's getCount, and passes the whole
 * list with the fromCache flag to the base class's onResult. destroy frees both the ads still
 * waiting in mQueue and those in mShowedList. releaseResource frees only the shown ones and leaves
 * queued ads in place.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import unnamed.LogUtils;

public class YLHChapterEndAdapter extends BaseCacheAdapter<NativeUnifiedADData> implements IAdData {

    public YLHChapterEndAdapter(Activity context) {
        super(context);
    }

    @Override
    public void destroy() {
        // Polling removes each ad from the queue before destroying it, so the loop ends once the
        // queue is empty.
        while (mQueue.peek() != null) {
            mQueue.poll().destroy();
            LogUtils.d("ylh end mQueue destroy");
        }
        if (mShowedList != null) {
            for (NativeUnifiedADData ad : mShowedList) {
                ad.destroy();
                LogUtils.d("ylh end mShowedList destroy");
            }
        }
    }

    @Override
    public void releaseResource() {
        if (mShowedList != null) {
            for (NativeUnifiedADData ad : mShowedList) {
                ad.destroy();
                LogUtils.d("ylh end mShowedList releaseResource");
            }
        }
    }

    @Override
    public void requestNetWork(final ReadyListener<NativeUnifiedADData> readyListener, final boolean fromCache) {
        // The video settings are applied before loadData because that call sends the request. The
        // maximum video duration is passed as 60.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(mActivity, "YOUR_GDT_APP_ID", getAdId(),
                new AdListener(readyListener, fromCache));
        nativeUnifiedAD.setVideoPlayPolicy(2);
        nativeUnifiedAD.setVideoADContainerRender(2);
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.loadData(getCount());
    }

    @Override
    public String getAdId() {
        return "3071408340612523";
    }

    @Override
    public String getSource() {
        return "insideReader";
    }

    /**
     * Holds the ready listener and fromCache flag of one request, so its results come back with
     * the values it was started with. A no-ad result is only logged.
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
