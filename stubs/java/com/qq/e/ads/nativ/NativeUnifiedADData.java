// Stands in for the YLH ad SDK's self-rendered ad (com.qq.e.ads.nativ.NativeUnifiedADData): title AD, no picture, no app.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

import adstub.AdBlock;

/**
 * bindAdToView: the container's first showing answers exposure, a tap on a bound view (or a CTA
 * view) click, through the event listener set at that time.
 */
public class NativeUnifiedADData {

    private NativeADEventListener listener;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "";
    }

    /** No picture: the app's image view is left to its placeholder. */
    public String getImgUrl() {
        return null;
    }

    /** Empty, so the app writes its own button text. */
    public String getCTAText() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    /**
     * logoParams is ignored and no ad logo is added. The SDK places its logo in the container with
     * them.
     */
    public void bindAdToView(Context context, NativeAdContainer container,
                             FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        bindCTAViews(clickViews);
        AdBlock.whenShown(container, () -> {
            if (listener != null) {
                listener.onADExposed();
            }
        });
    }

    public void bindCTAViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            });
        }
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
