// Stands in for the TT ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): no network, plain AD blocks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    /** Takes the settings; the stand-in needs none of them. */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
