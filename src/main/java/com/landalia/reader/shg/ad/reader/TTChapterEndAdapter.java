/*
 * Loads native express ads from the TT SDK, renders the first one, and feeds the rendered view
 * into the BaseCacheAdapter queue or straight to a listener. The loaded ad object is stored as the
 * rendered view's tag, and destroy uses that tag to find and free the ad. Load errors are only
 * logged and render failures are ignored, so the listener is not called when either happens.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ad.tt.listener.TTExpressInteractionListener;

import java.util.List;

import unnamed.LogUtils;

public class TTChapterEndAdapter extends BaseCacheAdapter<View> implements IAdData {
  public TTAdNative mTTAdNative;
  public int mAdWidth;

  public TTChapterEndAdapter(Activity activity, TTAdNative ttAdNative, int adWidth) {
    super(activity);
    mTTAdNative = ttAdNative;
    mAdWidth = adWidth;
  }

  @Override
  public void destroy() {
    View data;
    // Drains the queue and destroys the ad behind each cached view; views already handed to
    // listeners are not touched here.
    while (mQueue.peek() != null) {
      data = mQueue.poll();
      releaseResource(data);
    }
  }

  public void releaseResource(View data) {
    if (data != null) {
      // The tag is the TTNativeExpressAd set in onRenderSuccess; a view without one is skipped.
      TTNativeExpressAd ad = (TTNativeExpressAd) data.getTag();
      if (ad != null) {
        ad.destroy();
        LogUtils.logObject("tt end releaseResource");
      }
    }
  }

  @Override
  public void requestNetWork(ReadyListener<View> listener, final boolean cache) {
    AdSlot adSlot =
            TTAdManagerHolder.getAdSlot(getAdId(), 640, 100, 1, mAdWidth, 0);
    mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        LogUtils.log(message);
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty() && mActivity != null && !mActivity.isFinishing()) {
          // Only the first ad of the batch is used, and any others the SDK returns are not kept.
          TTNativeExpressAd ad = ads.get(0);
          bindAdListener(ad, listener, cache);
          //调用render方法后sdk才会开始渲染banner
          ad.render();
        }
      }
    });
  }

  private void bindAdListener(TTNativeExpressAd ad, ReadyListener listener,
                              final boolean cache) {
    //设置广告互动监听回调
    TTExpressInteractionListener expressAdListener =
            new TTExpressInteractionListener(getAdId(), getSource());
    expressAdListener.setRender(new IAdRender() {
      @Override
      public void onRenderSuccess(View view, float width, float height) {
        // The activity is checked again here because rendering reports back in its own callback,
        // after the load-time check.
        if (view != null && mActivity != null && !mActivity.isFinishing()) {
          view.setTag(ad);
          onResult(listener, view, cache);
        }
      }

      @Override
      public void onRenderFail(View view, String msg, int code) {

      }
    });

    ad.setExpressInteractionListener(expressAdListener);

    // 4: download interaction
    if (ad.getInteractionType() == 4) {
      ad.setDownloadListener(new TTDownloadListener(getAdId(), getSource()));
    }

    //dislike设置
    ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
      @Override
      public void onSelected(int i, String s) {
        // When the user picks a dislike reason, every child of the ad view's parent is removed,
        // not only the ad view.
        View expressAdView = ad.getExpressAdView();
        if (expressAdView != null) {
          if (expressAdView.getParent() != null) {
            ((ViewGroup) expressAdView.getParent()).removeAllViews();
          }
        }
      }

      @Override
      public void onCancel() {

      }
    });
  }

  @Override
  public String getAdId() {
    return "945179091";
  }

  @Override
  public String getSource() {
    return "insideReader";
  }

  /**
   * This no-argument release does nothing; cleanup goes through destroy and releaseResource(View).
   */
  @Override
  public void releaseResource() {

  }
}
