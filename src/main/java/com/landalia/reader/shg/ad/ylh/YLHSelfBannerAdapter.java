/*
 * Loads self-rendered native ad data, turns each item into a view through offerView, and keeps the
 * shared views queue filled toward mAdCount. The adapter is its own load listener: onADLoaded
 * queues the views, records the data for destroy and may signal ready. getViewType, the holder
 * builders and the set*Data methods override BaseSelfAdapter hooks that pick a layout and bind
 * title, description, button text, image and click areas. checkLoadAd loads on a new thread, while
 * loadAd loads on the calling thread.
 */
package com.landalia.reader.shg.ad.ylh;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.BaseAdAdapter;
import com.landalia.reader.shg.ad.common.BaseSelfAdapter;
import com.landalia.reader.shg.ad.common.view.AdViewHolder;
import com.landalia.reader.shg.ad.ylh.listener.YLHNativeADEventListener;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import com.bumptech.glide.Glide;

public class YLHSelfBannerAdapter extends BaseSelfAdapter<NativeUnifiedADData> implements NativeADUnifiedListener {

    public NativeUnifiedAD mAdManager;
    /**
     * Every loaded data item, kept so destroy can release it; this class only adds entries.
     */
    public List<NativeUnifiedADData> mNativeUnifiedADDatas = new ArrayList<>();

    public YLHSelfBannerAdapter(Activity context) {
        super(context);
    }

    /**
     * Synchronized because checkLoadAd reaches this from a new thread while loadAd runs on the
     * caller's thread; the lock makes sure only one manager is created.
     */
    private synchronized void initAdManager() {
        if (mAdManager == null) {
            mAdManager = new NativeUnifiedAD(mActivity, "YOUR_GDT_APP_ID", mAdId, this);
            mAdManager.setVideoPlayPolicy(1);//配置视频播放的模式
            mAdManager.setVideoADContainerRender(1);
        }
    }

    private void loadAdByCount(int count) {
        initAdManager();
        mAdManager.loadData(count);
    }

    @Override
    public void checkLoadAd() {
        // The shortfall is computed once and captured for the thread. With mAdCount 4 and 1 view
        // queued, rCount is 3, and a fresh thread is started on each call that finds a gap.
        int count = views.size();
        if (count < mAdCount) {
            int rCount = mAdCount - views.size();
            new Thread(() -> {
                loadAdByCount(rCount);
            }).start();
        }
    }

    @Override
    public void destroy() {
        if (mNativeUnifiedADDatas != null) {
            for (NativeUnifiedADData data : mNativeUnifiedADDatas) {
                data.destroy();
            }
        }
    }

    @Override
    public AdViewHolder getLargeAdView() {
        // Inflated without a parent, so the holder's root view is unattached until the caller adds
        // it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_banner_ylh, null);
        AdViewHolder holder = new AdViewHolder();
        holder.mViewGroup = (ViewGroup) view;
        holder.mViewAdContainer = view.findViewById(R.id.view_ad_container);
        holder.mLayoutAd = view.findViewById(R.id.layout_ad);
        holder.mIvIcon = view.findViewById(R.id.iv_icon);
        holder.mTvTitle = view.findViewById(R.id.tv_title);
        holder.mTvDes = view.findViewById(R.id.tv_desc);
        holder.mTvDetail = view.findViewById(R.id.tv_detail);
        holder.mViewClose = view.findViewById(R.id.view_close);
        holder.mLayoutNoAd = view.findViewById(R.id.layout_no_ad);
        holder.mLayoutRewardVideo = view.findViewById(R.id.layout_reward_video);
        holder.mLayoutOpenVip = view.findViewById(R.id.layout_open_vip);
        // The large layout also wires two fallback entries: one starts the reward activity, and
        // the other opens the task center.
        holder.mLayoutRewardVideo.setOnClickListener(v -> {
            RewardActivity.startRewardActivity(mActivity, "阅读器");
        });

        holder.mLayoutOpenVip.setOnClickListener(v -> {
            UiHelpers.startActivity(mActivity, TaskCenterActivity.class);
        });
        // Closing hides the ad but keeps its space, because INVISIBLE is used rather than GONE,
        // and shows the no-ad layout in its place.
        holder.mViewClose.setOnClickListener(v -> {
            holder.mLayoutAd.setVisibility(View.INVISIBLE);
            holder.mLayoutNoAd.setVisibility(View.VISIBLE);
            holder.mViewClose.setVisibility(View.INVISIBLE);
        });
        return holder;
    }

    @Override
    public AdViewHolder getSmallAdView() {
        // Binds the same ids as the large layout, except the reward and VIP entries, and sets no
        // click handlers, so its close view does nothing here.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_small_ylh, null);
        AdViewHolder holder = new AdViewHolder();
        holder.mViewGroup = (ViewGroup) view;
        holder.mViewAdContainer = view.findViewById(R.id.view_ad_container);
        holder.mLayoutAd = view.findViewById(R.id.layout_ad);
        holder.mIvIcon = view.findViewById(R.id.iv_icon);
        holder.mTvTitle = view.findViewById(R.id.tv_title);
        holder.mTvDes = view.findViewById(R.id.tv_desc);
        holder.mTvDetail = view.findViewById(R.id.tv_detail);
        holder.mViewClose = view.findViewById(R.id.view_close);
        holder.mLayoutNoAd = view.findViewById(R.id.layout_no_ad);
        return holder;
    }

    @Override
    public void loadAd() {
        // Requests the full mAdCount on the calling thread, without regard to views already
        // queued.
        initAdManager();
        mAdManager.loadData(mAdCount);
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> adList) { // 广告数据加载成功回调
        // Drops the results once the activity is gone or finishing, since views would be inflated
        // from it.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        // A null first item is treated as no result, and nothing is queued or recorded.
        if (adList.get(0) == null) {
            return;
        }

        // Read before queueing, so ready fires once per batch and only if the queue was empty.
        // Loading 3 items into an empty queue calls ready once, not three times.
        int count = views.size();

        mNativeUnifiedADDatas.addAll(adList);
        for (NativeUnifiedADData data : adList) {
            views.offer(offerView(data));
        }

        if (count == 0 && mReadyListener != null) {
            mReadyListener.ready();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // Failures are only logged; no retry or ready signal follows.
        LogUtils.error("onADError:" + error.getErrorCode() + "," + error.getErrorMsg());
    }

    @Override
    public int getViewType(NativeUnifiedADData adData) {
        // Uses the configured view type when one is set, and the large layout otherwise.
        return mViewType != DEFAULT_VIEW_TYPE ? mViewType : VIEW_TYPE_LARGE;
    }

    @Override
    public void setCommonAdViewData(AdViewHolder holder, NativeUnifiedADData adData) {
        if (holder.mTvTitle != null) {
            holder.mTvTitle.setText(adData.getTitle());
        }

        if (holder.mTvDes != null) {
            holder.mTvDes.setText(adData.getDesc());
        }

        if (holder.mTvDetail != null) {
            // The default button text depends on whether the ad is an app download. A non-empty
            // CTA text from the ad replaces it and registers the button as a CTA click view; the
            // default text gets no CTA binding.
            if (adData.isAppAd()) {
                holder.mTvDetail.setText("立即下载");
            } else {
                holder.mTvDetail.setText("查看详情");
            }
            String ctaStr = adData.getCTAText();
            if (!TextUtils.isEmpty(ctaStr)) {
                holder.mTvDetail.setText(ctaStr);
                List<View> clickView = new ArrayList<>();
                clickView.add(holder.mTvDetail);
                adData.bindCTAViews(clickView);
            }
        }

        // The whole ad layout is the click area. The container view must be a NativeAdContainer,
        // or the cast throws a ClassCastException.
        List<View> clickLayout = new ArrayList<>();
        clickLayout.add(holder.mLayoutAd);
        adData.bindAdToView(mActivity, (NativeAdContainer) holder.mViewAdContainer, null, clickLayout);
        // Each bind attaches a new event listener carrying this adapter's id and source.
        adData.setNativeAdEventListener(new YLHNativeADEventListener(mAdId, mSource));
    }

    @Override
    public void setLargeAdViewData(AdViewHolder holder, NativeUnifiedADData adData) {
        // The large and small layouts both load the ad's image URL into the icon view with Glide,
        // tied to the activity.
        if (holder.mIvIcon != null) {
            Glide.with(mActivity).load(adData.getImgUrl()).into(holder.mIvIcon);
        }
    }

    /**
     * Video and floating types get nothing beyond the common data binding.
     */
    @Override
    public void setVideoAdViewData(AdViewHolder holder, NativeUnifiedADData adData) {

    }

    @Override
    public void setSmallAdViewData(AdViewHolder holder, NativeUnifiedADData adData) {
        if (holder.mIvIcon != null) {
            Glide.with(mActivity).load(adData.getImgUrl()).into(holder.mIvIcon);
        }
    }

    @Override
    public void setFloatingAdViewData(AdViewHolder holder, NativeUnifiedADData adData) {

    }

}
