/*
 * Bridges the template native ad callbacks of the "ylh" SDK to the app's IAdLoad and IAdRender
 * hooks. The caller sets these hooks through setAdLoad and setRender, and any callback that
 * arrives while its hook is null is dropped. Loaded views go to the load hook and render results
 * to the render hook. An exposure is reported through the inherited make(16), and a no-ad error is
 * only logged.
 */
package com.landalia.reader.shg.ad.ylh.listener;

import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.common.interfaces.IAdLoad;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import unnamed.LogUtils;

/**
 * 优量汇的模板的回调
 */
public class YLHNativeExpressADListener extends AdDecorator implements NativeExpressAD.NativeExpressADListener {

    /**
     * This hook gets only non-empty lists of loaded views; if it is left null, loaded ads are
     * discarded.
     */
    public IAdLoad<List<NativeExpressADView>> mAdLoad;
    public IAdRender mAdRender;

    public YLHNativeExpressADListener(String adId, String source) {
        super(adId, source, "ylh");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // A null or empty list is not forwarded, so the load hook is never called with nothing to
        // show.
        if (mAdLoad != null && list != null && list.size() > 0) {
            mAdLoad.onAdLoad(list);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        if (mAdRender != null) {
            // The width and height are read from the view itself at the moment this callback
            // fires.
            mAdRender.onRenderSuccess(nativeExpressADView, nativeExpressADView.getWidth(), nativeExpressADView.getHeight());
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.log("onRenderFail");
        if (mAdRender != null) {
            // On failure, the second and third arguments are fixed at null and 0, because this
            // callback passes no error details.
            mAdRender.onRenderFail(nativeExpressADView, null, 0);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        make(16).report();
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logs; no load hook is told that the request returned nothing.
        LogUtils.log(adError.getErrorCode() + "," + adError.getErrorMsg());
    }
    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    public void setAdLoad(IAdLoad<List<NativeExpressADView>> adLoad) {
        mAdLoad = adLoad;
    }

    public void setRender(IAdRender render) {
        mAdRender = render;
    }
}
