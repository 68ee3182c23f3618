// Stands in for the TT ad SDK's template ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): an AD block with a close mark.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import adstub.AdBlock;

/**
 * render() answers render success with the block and its size in dp; the block's first showing
 * answers show, a tap on it click, and a tap on its close mark the dislike dialog or callback.
 */
public class TTNativeExpressAd {

    /** Landing-page ads: no app download. */
    private static final int INTERACTION_TYPE = 3;

    private final FrameLayout view;
    private final float width;
    private final float height;
    private final List<FilterWord> filterWords =
            Collections.singletonList(new FilterWord("不感兴趣"));
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        width = widthDp;
        height = heightDp > 0 ? heightDp : AdBlock.AUTO_HEIGHT_DP;
        view = AdBlock.block(context, "×");
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? AdBlock.dp(context, widthDp) : ViewGroup.LayoutParams.MATCH_PARENT,
                AdBlock.dp(context, height)));
        view.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, INTERACTION_TYPE);
            }
        });
        view.getChildAt(1).setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (dislikeCallback != null) {
                // The SDK first shows its own reason dialog. Here a tap picks the first word at
                // once, and onCancel is never called.
                dislikeCallback.onSelected(0, filterWords.get(0).getName());
            }
        });
        AdBlock.whenShown(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
        });
    }

    public void render() {
        // Rendering never fails here, so onRenderFail is never called.
        AdBlock.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** The app's own dislike dialog, shown in place of the callback. */
    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
