/*
 * Requests one full-screen draw-feed video express ad. The express view size is the screen's width
 * and height, the accepted image size is 1080×1920, and results go to the shared express listener.
 */
package com.landalia.reader.shg.ad.tt;

import android.app.Activity;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.ad.tt.base.TTBaseExpressAdapter;

import unnamed.DimenUtil;

public class TTDrawFeedVideoAdapter extends TTBaseExpressAdapter {

    public TTDrawFeedVideoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadAd() {
        // The count is fixed at 1 here, whatever `mAdCount` is set to.
        mTTAdNative.loadExpressDrawFeedAd(
                TTAdManagerHolder.getAdSlot(mAdId, 1080, 1920, 1, DimenUtil.getScreenWidth(App.getAppContext()), DimenUtil.getScreenHeight(App.getAppContext())),
                makeListener()
        );
    }

    @Override
    public void destroy() {

    }
}
