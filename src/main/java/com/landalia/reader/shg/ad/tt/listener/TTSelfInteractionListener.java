/*
 * Handles callbacks for a self-rendered native ad: clicks and creative-button clicks are only
 * logged with the ad title, and a show reports a tracking event that carries that title. The
 * constructor passes its id and source, plus "tt", to the AdDecorator base.
 */
package com.landalia.reader.shg.ad.tt.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.landalia.reader.shg.ad.common.AdDecorator;

import unnamed.LogUtils;
import unnamed.TrackEvent;

/**
 * Description: 穿山甲 自渲染
 */
public class TTSelfInteractionListener extends AdDecorator
        implements TTNativeAd.AdInteractionListener {

    public TTSelfInteractionListener(String id, String source) {
        super(id, source, "tt");
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Each callback returns early on a null ad, because the title is read from it.
        if (ad == null) {
            return;
        }

        LogUtils.info("广告" + ad.getTitle() + "被点击");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad == null) {
            return;
        }
        LogUtils.info("广告" + ad.getTitle() + "被创意按钮被点击");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (ad == null) {
            return;
        }
        // Uses the same code 16 as the template listener, but attaches the title instead of a
        // type.
        TrackEvent e = make(16);
        e.addParam("title", ad.getTitle());
        e.report();
        LogUtils.info("广告" + ad.getTitle() + "展示");
    }

}
