// Stands in for the YLH ad SDK's banner (com.qq.e.ads.banner2.UnifiedBannerView): an AD block with a close mark.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.AdBlock;

/**
 * loadAD puts the block in on the main thread and answers received; the banner's first showing
 * answers exposure, a tap click, and the close mark takes the block out and answers closed.
 */
public class UnifiedBannerView extends FrameLayout {

    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        AdBlock.whenShown(this, () -> {
            if (this.listener != null) {
                this.listener.onADExposure();
            }
        });
    }

    /**
     * Always answers received and never onNoAD. The SDK answers onNoAD when no banner is filled.
     */
    public void loadAD() {
        AdBlock.post(() -> {
            if (listener == null) {
                return;
            }
            FrameLayout block = AdBlock.block(getContext(), "×");
            block.getChildAt(0).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            });
            block.getChildAt(1).setOnClickListener(v -> {
                removeView(block);
                if (listener != null) {
                    listener.onADClosed();
                }
            });
            addView(block, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADReceive();
        });
    }

    public void destroy() {
        listener = null;
    }
}
