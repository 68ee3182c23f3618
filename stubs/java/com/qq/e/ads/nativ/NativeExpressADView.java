// Stands in for the YLH ad SDK's template ad view (com.qq.e.ads.nativ.NativeExpressADView): an AD block with a close mark.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.AdBlock;

/**
 * render() answers render success; the view's first showing answers exposure, a tap on the block
 * click, a tap on its close mark close.
 */
public class NativeExpressADView extends FrameLayout {

    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        FrameLayout block = AdBlock.block(context, "×");
        addView(block, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                size.height > 0 ? AdBlock.dp(context, size.height) : ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new ViewGroup.LayoutParams(
                size.width > 0 ? AdBlock.dp(context, size.width) : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        block.getChildAt(0).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
        block.getChildAt(1).setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClosed(this);
            }
        });
        AdBlock.whenShown(this, () -> {
            if (this.listener != null) {
                this.listener.onADExposure(this);
            }
        });
    }

    /**
     * Always answers render success and never onRenderFail, which the SDK can answer.
     */
    public void render() {
        AdBlock.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
