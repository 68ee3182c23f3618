// Stands in for the TT ad SDK's manager (com.bytedance.sdk.openadsdk.TTAdManager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /** The loader's ads build their views with this context (the caller's activity). */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
