// Stands in for the TT ad SDK's ad image (com.bytedance.sdk.openadsdk.TTImage).
package com.bytedance.sdk.openadsdk;

/** The stand-in's ads carry no pictures (their ad view is the AD block), so no image is valid. */
public class TTImage {

    public String getImageUrl() {
        return null;
    }

    public boolean isValid() {
        return false;
    }
}
