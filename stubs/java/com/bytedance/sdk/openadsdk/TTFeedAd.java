// Stands in for the TT ad SDK's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): a TTNativeAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {

    TTFeedAd(Context context) {
        super(context);
    }
}
