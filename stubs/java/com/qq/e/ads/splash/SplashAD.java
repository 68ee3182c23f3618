// Stands in for the YLH ad SDK's splash ad (com.qq.e.ads.splash.SplashAD): a full AD block with a skip button.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.AdBlock;

/**
 * fetchAndShowIn puts the block in the container on the main thread; its first showing answers
 * present and exposure and starts the ad's own time, ticking each second. A tap answers click;
 * the skip button or the end of the time answers dismissed (once).
 */
public class SplashAD {

    private static final long TICK_MS = 1000;

    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = AdBlock.main();
    private long left = AdBlock.AD_TIME_MS;
    private boolean dismissed;

    /**
     * appId, posId and fetchDelay are ignored here; YLH uses fetchDelay as its fetch timeout.
     */
    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        // onNoAD is never answered here.
        AdBlock.post(() -> {
            FrameLayout block = AdBlock.block(activity, "跳过");
            block.getChildAt(0).setOnClickListener(v -> listener.onADClicked());
            block.getChildAt(1).setOnClickListener(v -> dismiss());
            AdBlock.whenShown(block, () -> {
                listener.onADPresent();
                listener.onADExposure();
                tick();
            });
            container.removeAllViews();
            container.addView(block, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    private void tick() {
        if (dismissed) {
            return;
        }
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        left -= TICK_MS;
        handler.postDelayed(this::tick, TICK_MS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            handler.removeCallbacksAndMessages(null);
            listener.onADDismissed();
        }
    }
}
