// Stands in for the TT ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): a full AD block with a skip button.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.AdBlock;

/**
 * The view's first showing answers show and starts the ad's own time; a tap on the block answers
 * click, the skip button skip, and the end of the time time-over (one of the two, once).
 */
public class TTSplashAd {

    /** Landing-page ads: no app download. */
    private static final int INTERACTION_TYPE = 3;

    private final FrameLayout view;
    private final Handler handler = AdBlock.main();
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        view = AdBlock.block(context, "跳过");
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Runnable timeOver = () -> {
            if (!ended) {
                ended = true;
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        };
        view.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, INTERACTION_TYPE);
            }
        });
        view.getChildAt(1).setOnClickListener(v -> {
            if (!ended) {
                ended = true;
                handler.removeCallbacks(timeOver);
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        AdBlock.whenShown(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
            handler.postDelayed(timeOver, AdBlock.AD_TIME_MS);
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
