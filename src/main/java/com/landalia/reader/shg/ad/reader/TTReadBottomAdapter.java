/*
 * Fetches a TT banner express ad for the bottom of the reader page, renders it, and hands the
 * ready view to a listener inside a small wrapper layout with a close button. Unlike
 * TTChapterEndAdapter it keeps no cache: each request is one SDK load and, on success, one
 * listener call. bindData is a separate path for self-rendered TTNativeAd content. It fills an
 * AdViewHolder's icon, texts and action label and registers the ad container for clicks.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.interfaces.IAdRender;
import com.landalia.reader.shg.ad.common.view.AdViewHolder;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ad.tt.listener.TTExpressInteractionListener;
import com.landalia.reader.shg.ad.tt.listener.TTSelfInteractionListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import com.bumptech.glide.Glide;

public class TTReadBottomAdapter implements IAdData {
  public Activity mActivity;
  public TTAdNative mTTAdNative;
  public int mAdWidth;

  public TTReadBottomAdapter(Activity activity, TTAdNative ttAdNative, int adWidth) {
    mActivity = activity;
    mTTAdNative = ttAdNative;
    mAdWidth = adWidth;
  }

  public void request(ReadyListener listener) {
    AdSlot adSlot =
            TTAdManagerHolder.getAdSlot(getAdId(), 640, 100, 1, mAdWidth, 50);
    mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        // Errors are only logged; the listener is not called, so the caller hears nothing about a
        // failed load.
        LogUtils.log(code + "," + message);
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty() && mActivity != null && !mActivity.isFinishing()) {
          TTNativeExpressAd ad = ads.get(0);
          bindAdListener(ad, listener);
          //调用render方法后sdk才会开始渲染banner
          ad.render();
        }
      }
    });
  }

  private void bindAdListener(TTNativeExpressAd ad, ReadyListener listener) {
    //设置广告互动监听回调
    TTExpressInteractionListener expressAdListener =
            new TTExpressInteractionListener(getAdId(), getSource());
    expressAdListener.setRender(new IAdRender() {
      @Override
      public void onRenderSuccess(View view, float width, float height) {
        if (view != null && mActivity != null && !mActivity.isFinishing()) {
          // The ad object is kept on the view's tag, the same way TTChapterEndAdapter tags its
          // views.
          view.setTag(ad);
          // Each rendered view gets a freshly inflated wrapper, and the listener receives the
          // wrapper's root, not the bare ad view.
          listener.ready(getSmallAdView(view).mViewGroup);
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
  }

  public void bindData(AdViewHolder viewHolder, TTNativeAd data) {
    TTImage image = data.getIcon();
    // The icon loads only when the SDK marks it valid and the holder has an icon view; Glide is
    // given this activity, which ties the load to the activity's lifecycle.
    if (image != null && image.isValid()) {
      if (viewHolder.mIvIcon != null) {
        Glide.with(mActivity)
                .load(image.getImageUrl())
                .into(viewHolder.mIvIcon);
      }
    }

    if (viewHolder.mTvTitle != null) viewHolder.mTvTitle.setText(data.getTitle());
    if (viewHolder.mTvDes != null) viewHolder.mTvDes.setText(data.getDescription());

    if (viewHolder.mTvDetail != null) {
      // 2: browser, 3: landing page, 4: download, 5: dial
      switch (data.getInteractionType()) {
        // Only the download case sets the activity and a download listener on the ad; any
        // interaction type other than 2 to 5 leaves the detail text unchanged.
        case 4:
          viewHolder.mTvDetail.setText("立即下载");
          data.setActivityForDownloadApp(mActivity);
          data.setDownloadListener(new TTDownloadListener(getAdId(), getSource()));
          break;
        case 5:
          viewHolder.mTvDetail.setText("立即拨打");
          break;
        case 2:
        case 3:
          viewHolder.mTvDetail.setText("查看详情");
          break;
      }
    }

    //可以被点击的view, 也可以把convertView放进去意味item可被点击
    List<View> clickViewList = new ArrayList<>();
    // mLayoutAd is registered as the container, the click view and the creative view alike.
    clickViewList.add(viewHolder.mLayoutAd);

    //触发创意广告的view（点击下载或拨打电话）
    List<View> creativeViewList = new ArrayList<>();
    creativeViewList.add(viewHolder.mLayoutAd);
    data.registerViewForInteraction(viewHolder.mLayoutAd, clickViewList, creativeViewList,
            new TTSelfInteractionListener(getAdId(), getSource()));
  }

  public AdViewHolder getSmallAdView(View view) {
    // Inflated with a null parent, so the wrapper stays detached until the listener places it.
    View layout = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_ad_small_express, null);
    AdViewHolder holder = new AdViewHolder();
    holder.mViewGroup = (ViewGroup) layout;
    holder.mLayoutAd = layout.findViewById(R.id.layout_ad);
    holder.mViewClose = layout.findViewById(R.id.view_close);
    holder.mLayoutNoAd = layout.findViewById(R.id.layout_no_ad);
    holder.mLayoutAd.addView(view);
    // Closing hides the ad and the close button and shows the no-ad layout in their place; the ad
    // view itself stays inside mLayoutAd.
    holder.mViewClose.setOnClickListener(view1 -> {
      holder.mLayoutAd.setVisibility(View.GONE);
      holder.mViewClose.setVisibility(View.GONE);
      holder.mLayoutNoAd.setVisibility(View.VISIBLE);
    });
    return holder;
  }

  @Override
  public String getAdId() {
    return "945179092";
  }

  @Override
  public String getSource() {
    return "insideReader";
  }

  public interface ReadyListener {
    void ready(View view);
  }
}
