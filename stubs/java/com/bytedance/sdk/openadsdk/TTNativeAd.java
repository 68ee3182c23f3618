// Stands in for the TT ad SDK's self-rendered ad (com.bytedance.sdk.openadsdk.TTNativeAd): title AD, no pictures, its ad view an AD block.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import adstub.AdBlock;

/**
 * registerViewForInteraction: the container's first showing answers show, a tap on a click view
 * click, a tap on a creative view creative click.
 */
public class TTNativeAd {

    /** Video mode, so the app shows the ad's own view (the AD block). */
    private static final int IMAGE_MODE = 5;
    /** Landing-page ads: no app download. */
    private static final int INTERACTION_TYPE = 3;

    private final View adView;

    TTNativeAd(Context context) {
        adView = AdBlock.block(context, null);
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getImageMode() {
        return IMAGE_MODE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public View getAdView() {
        return adView;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        AdBlock.whenShown(container, () -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
