/*
 * Listens to splash ad callbacks. A show reports a tracking event and stores true under the
 * preference key "splash_ad". Skip and time-over are logged and then forwarded to an IAdSplash
 * registered through setAdSplash, while clicks are only logged.
 */
package com.landalia.reader.shg.ad.tt.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.common.interfaces.IAdSplash;

import unnamed.LogUtils;
import unnamed.PreferenceManager;
import unnamed.TrackEvent;

/**
 * Description: 穿山甲开屏广告感知
 */
public class TTSplashDecorator extends AdDecorator implements TTSplashAd.AdInteractionListener {

    public IAdSplash mAdSplash;

    public TTSplashDecorator(String id, String source) {
        super(id, source, "tt");
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.info("广告被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        TrackEvent e = make(16);
        e.addParam("type", type);
        e.report();

        // Set on every show; this class never clears it.
        PreferenceManager.getInstance().putBoolean("splash_ad", true);

        LogUtils.info("广告展示");
    }

    @Override
    public void onAdSkip() {
        LogUtils.info("跳过广告");
        // Without a registered IAdSplash, skip and time-over are only logged, so nothing is told
        // that the splash has ended.
        if (mAdSplash != null) {
            mAdSplash.onAdSkip();
        }
    }

    @Override
    public void onAdTimeOver() {
        LogUtils.info("广告播放时间结束");
        if (mAdSplash != null) {
            mAdSplash.onAdTimeOver();
        }
    }

    public void setAdSplash(IAdSplash iAdSplash) {
        mAdSplash = iAdSplash;
    }
}
