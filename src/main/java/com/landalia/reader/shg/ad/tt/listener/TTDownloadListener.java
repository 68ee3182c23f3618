package com.landalia.reader.shg.ad.tt.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.landalia.reader.shg.ad.common.AdDecorator;

/**
 * Download listener of a TT ad that offers an app, tagged with the ad slot and the place it is
 * shown.
 */
public class TTDownloadListener extends AdDecorator implements TTAppDownloadListener {

    /**
     * The third argument is fixed to "tt"; the YLH listeners pass "ylh" in its place.
     */
    public TTDownloadListener(String adId, String source) {
        super(adId, source, "tt");
    }
}
