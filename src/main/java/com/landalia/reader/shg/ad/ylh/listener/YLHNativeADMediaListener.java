/*
 * Receives video playback callbacks for native ads of the "ylh" source, but every method body is
 * empty, so no video event is logged, reported or forwarded. The ad id and source are still passed
 * to AdDecorator together with the fixed tag "ylh".
 */
package com.landalia.reader.shg.ad.ylh.listener;

import com.landalia.reader.shg.ad.common.AdDecorator;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 视频的回调
 */
public class YLHNativeADMediaListener extends AdDecorator implements NativeADMediaListener{

    public YLHNativeADMediaListener(String adId, String source) {
        super(adId, source, "ylh");
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoReady() {
    }

    /**
     * The int argument is received and not used.
     */
    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoClicked() {
    }
}
