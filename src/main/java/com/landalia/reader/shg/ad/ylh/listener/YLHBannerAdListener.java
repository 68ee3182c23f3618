/*
 * Receives the callbacks of a YLH unified banner ad tagged with its slot and place. Only exposure
 * sends a report, a failed load is just logged, and the other callbacks do nothing.
 */
package com.landalia.reader.shg.ad.ylh.listener;

import com.landalia.reader.shg.ad.common.AdDecorator;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import unnamed.LogUtils;

/**
 * 优量汇横幅广告的回调
 */
public class YLHBannerAdListener extends AdDecorator implements UnifiedBannerADListener {

    public YLHBannerAdListener(String adId, String source) {
        // Passes "ylh" as the network tag to AdDecorator, alongside the slot id and place.
        super(adId, source, "ylh");
    }

    @Override
    public void onNoAD(AdError adError) {
        // Writes the error code and message, joined by a comma, to the log.
        LogUtils.log("onNoAD", adError.getErrorCode() + "," + adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {
    }

    /**
     * Exposure is reported with code 16, as for the other YLH ads.
     */
    @Override
    public void onADExposure() {
        make(16).report();
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADClosed() {
    }
}
