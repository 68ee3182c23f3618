// Stands in for the TT ad SDK's dislike type (com.bytedance.sdk.openadsdk.TTAdDislike): its callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
