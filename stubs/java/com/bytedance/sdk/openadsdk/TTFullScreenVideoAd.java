// Stands in for the TT ad SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd): an AD block over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adstub.AdBlock;

/**
 * Showing answers show; a tap on the block answers the bar click. The video ends by its own time
 * (video complete) or by the skip button (skipped video); the button then reads 关闭, and closing
 * answers close.
 */
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;
    private boolean videoEnded;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout block = AdBlock.block(activity, "跳过");
        TextView button = (TextView) block.getChildAt(1);
        Handler handler = AdBlock.main();
        Runnable complete = () -> {
            videoEnded = true;
            button.setText("关闭");
            if (listener != null) {
                listener.onVideoComplete();
            }
        };
        block.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        });
        button.setOnClickListener(v -> {
            if (!videoEnded) {
                videoEnded = true;
                handler.removeCallbacks(complete);
                button.setText("关闭");
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            } else {
                content.removeView(block);
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        // The SDK plays this in its own activity. Here the block is laid over the caller's content
        // view.
        content.addView(block, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(complete, AdBlock.AD_TIME_MS);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
