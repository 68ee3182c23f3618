/*
 * Handles native ad events for the "ylh" source. An exposure sends an inherited report through
 * make(16), errors and status changes are only logged, and clicks are ignored.
 */
package com.landalia.reader.shg.ad.ylh.listener;

import com.landalia.reader.shg.ad.common.AdDecorator;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import unnamed.LogUtils;

/**
 * 这是一个常用的事件类
 */
public class YLHNativeADEventListener extends AdDecorator implements NativeADEventListener {


    public YLHNativeADEventListener(String adId, String source) {
        super(adId, source, "ylh");
    }

    @Override
    public void onADExposed() {
        make(16).report();
    }
    @Override
    public void onADClicked() {
    }

    /**
     * 出错的回调
     */
    @Override
    public void onADError(AdError error) {
        // Only logs the error code and message, joined by a comma; no hook is told about the
        // failure.
        LogUtils.log("onADError", error.getErrorCode() + "," + error.getErrorMsg());
    }

    /**
     * 状态改变的回调
     */
    @Override
    public void onADStatusChanged() {
        LogUtils.log("onADStatusChanged");
    }
}
