// Stands in for the TT ad SDK's loader (com.bytedance.sdk.openadsdk.TTAdNative): each load answers on the main thread with the requested ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.AdBlock;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Each load here answers with exactly slot.adCount ads and never calls onError, unlike the TT
     * SDK, which can fail or fill fewer; a count of 0 answers an empty list.
     */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdBlock.post(() -> listener.onNativeExpressAdLoad(expressAds(slot)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdBlock.post(() -> listener.onNativeExpressAdLoad(expressAds(slot)));
    }

    /** Full-screen express ads for a vertical video feed: the same AD blocks. */
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        AdBlock.post(() -> listener.onNativeExpressAdLoad(expressAds(slot)));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        AdBlock.post(() -> {
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeAd(context));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdBlock.post(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTFeedAd(context));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /**
     * The slot is ignored here and the cached callback follows the load at once, where the TT SDK
     * first downloads the video.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        AdBlock.post(() -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    /** The ad comes at once, so the timeout never passes. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        AdBlock.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    private List<TTNativeExpressAd> expressAds(AdSlot slot) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
        }
        return ads;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
