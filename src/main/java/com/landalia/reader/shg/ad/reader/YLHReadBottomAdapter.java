/*
 * Loads a single native unified ad without the base cache, binds it into a freshly inflated small
 * ad layout, and hands the layout's root view to a ReadyListener. request creates the loader.
 * AdListener.onADLoaded builds the layout with getSmallAdView, fills it with bindData, tags the
 * root with the ad data and then calls ready. destroy(View) reads that tag back to free the ad, so
 * it acts only on views delivered this way.
 */
package com.landalia.reader.shg.ad.reader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.view.AdViewHolder;
import com.landalia.reader.shg.ad.ylh.listener.YLHNativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import com.bumptech.glide.Glide;

public class YLHReadBottomAdapter implements IAdData {

    public Activity mActivity;

    public YLHReadBottomAdapter(Activity context) {
        mActivity = context;
    }

    /**
     * Each view field is filled only when the layout has it, so a layout without an icon, title,
     * description or button still binds.
     */
    public void bindData(AdViewHolder viewHolder, NativeUnifiedADData data) {
        if (viewHolder.mIvIcon != null) {
            Glide.with(mActivity)
                    .load(data.getImgUrl())
                    .into(viewHolder.mIvIcon);
        }
        if (viewHolder.mTvTitle != null) {
            viewHolder.mTvTitle.setText(data.getTitle());
        }
        if (viewHolder.mTvDes != null) {
            viewHolder.mTvDes.setText(data.getDesc());
        }
        // The button label starts as download or details text, depending on whether this is an app
        // ad. A non-empty CTA text from the ad then replaces that label, and the button alone is
        // registered as a CTA view.
        if (viewHolder.mTvDetail != null) {
            if (data.isAppAd()) {
                viewHolder.mTvDetail.setText("立即下载");
            } else {
                viewHolder.mTvDetail.setText("查看详情");
            }
            final String ctaText = data.getCTAText();
            if (!TextUtils.isEmpty(ctaText)) {
                viewHolder.mTvDetail.setText(ctaText);
                List<View> clickableViews = new ArrayList<View>();
                clickableViews.add(viewHolder.mTvDetail);
                data.bindCTAViews(clickableViews);
            }
        }

        // The whole ad layout is registered as clickable and bound into the ad container. That
        // container must be a NativeAdContainer, or the cast throws.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(viewHolder.mLayoutAd);
        data.bindAdToView(mActivity, (NativeAdContainer) viewHolder.mViewAdContainer, null, clickableViews);
        data.setNativeAdEventListener(new YLHNativeADEventListener(getAdId(), getSource()));
    }

    public void destroy(View view) {
        // The instanceof check also rules out a null tag, so views that never received ad data are
        // left alone.
        if (view != null && view.getTag() instanceof NativeUnifiedADData) {
            ((NativeUnifiedADData) view.getTag()).destroy();
            LogUtils.d("ylh bottom destroy");
        }
    }

    public AdViewHolder getSmallAdView() {
        // The layout is inflated without a parent, so the caller decides where the root view is
        // attached.
        View adView = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_small_ylh, null);
        AdViewHolder viewHolder = new AdViewHolder();

        viewHolder.mViewGroup = (ViewGroup) adView;
        viewHolder.mViewAdContainer = adView.findViewById(R.id.view_ad_container);
        viewHolder.mLayoutAd = adView.findViewById(R.id.layout_ad);
        viewHolder.mIvIcon = adView.findViewById(R.id.iv_icon);
        viewHolder.mTvTitle = adView.findViewById(R.id.tv_title);
        viewHolder.mTvDes = adView.findViewById(R.id.tv_desc);
        viewHolder.mTvDetail = adView.findViewById(R.id.tv_detail);
        viewHolder.mViewClose = adView.findViewById(R.id.view_close);
        viewHolder.mLayoutNoAd = adView.findViewById(R.id.layout_no_ad);

        // Closing swaps the ad layout for the no-ad layout. The ad data itself is not destroyed
        // here.
        viewHolder.mViewClose.setOnClickListener(v -> {
            viewHolder.mLayoutAd.setVisibility(View.GONE);
            viewHolder.mLayoutNoAd.setVisibility(View.VISIBLE);
        });
        return viewHolder;
    }

    public void request(final ReadyListener listener) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(mActivity, "YOUR_GDT_APP_ID", getAdId(), new AdListener(listener));
        nativeUnifiedAD.setVideoPlayPolicy(2);
        nativeUnifiedAD.setVideoADContainerRender(1);
        nativeUnifiedAD.setMaxVideoDuration(60);
        // Asks for one ad, and onADLoaded uses only the first entry.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public String getAdId() {
        return "1091900015895336";
    }

    @Override
    public String getSource() {
        return "insideReader";
    }

    public interface ReadyListener {

        void ready(View view);
    }

    public class AdListener implements NativeADUnifiedListener {

        public ReadyListener mReadyListener;

        public AdListener(ReadyListener readyListener) {
            mReadyListener = readyListener;
        }

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            if (list == null || list.isEmpty()) {
                return;
            }
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            final AdViewHolder viewHolder = getSmallAdView();
            NativeUnifiedADData nativeData = list.get(0);
            bindData(viewHolder, nativeData);

            if (mReadyListener != null) {
                // The tag is set before ready, so the receiver can already pass the view to
                // destroy(View). When there is no listener, the view is built and bound but is not
                // tagged or handed out.
                viewHolder.mViewGroup.setTag(nativeData);
                mReadyListener.ready(viewHolder.mViewGroup);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtils.e("onADError:" + adError.getErrorCode() + "," + adError.getErrorMsg());
        }
    }
}
