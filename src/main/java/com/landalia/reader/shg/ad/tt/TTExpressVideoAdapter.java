/*
 * Requests native express ads with the configured count and width, using a height of 0. Rendering
 * and queueing are handled by the base express listener.
 */
package com.landalia.reader.shg.ad.tt;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.landalia.reader.shg.ad.tt.base.TTBaseExpressAdapter;

public class TTExpressVideoAdapter extends TTBaseExpressAdapter {

    public TTExpressVideoAdapter(Activity activity, TTAdNative ttAdNative) {
        super(activity, ttAdNative);
    }

    public TTExpressVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadAd() {
        // 模板渲染
        mTTAdNative.loadNativeExpressAd(TTAdManagerHolder.getAdSlot(mAdId, 640, 100, mAdCount, mAdWidth, 0), makeListener());
    }
}
