/*
 * Requests template-rendered banner ads through the shared express listener. `loadAd` uses the
 * adapter's width, and `request` lets the caller set the size.
 */
package com.landalia.reader.shg.ad.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.landalia.reader.shg.ad.tt.base.TTBaseExpressAdapter;

public class TTExpressBannerAdapter extends TTBaseExpressAdapter {

    public TTExpressBannerAdapter(Activity activity) {
        super(activity);
    }

    public TTExpressBannerAdapter(Activity activity, TTAdNative ttAdNative) {
        super(activity, ttAdNative);
    }

    @Override
    public void loadAd() {
        // A height of 0 is passed on as is, because `getAdSlot` sets the express size whenever the
        // width is positive.
        request(mAdWidth, 0);
    }

    public void request(float width, float height) {
        //模板渲染banner
        mTTAdNative.loadBannerExpressAd(
                TTAdManagerHolder.getAdSlot(mAdId, 640, 100, 1, width, height),
                makeListener());
    }
}
