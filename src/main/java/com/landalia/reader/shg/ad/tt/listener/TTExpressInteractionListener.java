/*
 * Receives callbacks for a template-rendered native ad: clicks are only logged, each show reports
 * a tracking event, and render success or failure is passed on to an optional IAdRender. The
 * render sink must be set through setRender before the ad renders, or render outcomes are only
 * logged.
 */
package com.landalia.reader.shg.ad.tt.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;

import unnamed.LogUtils;
import unnamed.TrackEvent;

/**
 * Description: 穿山甲模板广告交互回调监听
 */
public class TTExpressInteractionListener extends AdDecorator
        implements TTNativeExpressAd.ExpressAdInteractionListener {
    public IAdRender mAdRender;

    public TTExpressInteractionListener(String id, String source) {
        // Passes the id, the source and the fixed string "tt" to the AdDecorator base.
        super(id, source, "tt");
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.info("广告被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        // Reports event code 16 with the show type supplied by the SDK attached as "type".
        TrackEvent e = make(16);
        e.addParam("type", type);
        e.report();
        LogUtils.info("广告展示");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.info("广告渲染失败");
        // Both checks guard the forward: a missing sink or a null view drops the result silently.
        if (mAdRender != null && view != null) {
            mAdRender.onRenderFail(view, msg, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.info("广告渲染成功 width:" + width + "  height:" + height);
        if (mAdRender != null && view != null) {
            mAdRender.onRenderSuccess(view, width, height);
        }
    }


    public void setRender(IAdRender render) {
        mAdRender = render;
    }
}
