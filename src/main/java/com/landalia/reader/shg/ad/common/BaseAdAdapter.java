/*
 * Supplies ad views to callers from a queue that subclasses fill, and falls back to built-in
 * promotional views when nothing is queued. Callers set the source, id, width and target count
 * with setConfig, and optionally a view type and whether placeholders are allowed, then call
 * getAdView. Each getAdView call first asks loadAd for enough loads to bring the queue up to
 * mAdCount, then returns the head of the queue or a default view for mViewType. The get*AdView
 * methods that return an AdViewHolder give subclasses empty layouts to fill with their own ad
 * data.
 */
package com.landalia.reader.shg.ad.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.interfaces.IAdDefaultView;
import com.landalia.reader.shg.ad.common.interfaces.IAdView;
import com.landalia.reader.shg.ad.common.view.AdViewHolder;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.DimenUtil;

public abstract class BaseAdAdapter implements IAdDefaultView, IAdView {

    public static final int VIEW_TYPE_SMALL = 0;
    public static final int VIEW_TYPE_LARGE = 1;
    public static final int VIEW_TYPE_VIDEO = 2;    //视频
    public static final int VIEW_TYPE_FLOATING = 3; //悬浮广告图标


    /**
     * Used as the inflater context and as the origin for every activity launched from the default
     * views' click handlers.
     */
    public Activity mActivity;
    public String mSource;
    public String mAdId;
    public int mAdWidth;
    /**
     * Target size of the views queue, which checkLoadAd tops up to.
     */
    public int mAdCount;         //广告数量
    /**
     * Chooses which default view getDefaultAdView builds; a subclass that calls offerView
     * overwrites it with each item's type.
     */
    public int mViewType = DEFAULT_VIEW_TYPE;   //0:小图 1:大图 2:视频 3:悬浮窗

    public static final int DEFAULT_VIEW_TYPE = -1;   //默认广告样式
    /**
     * When true, getAdView never builds a placeholder and returns the queue head even when the
     * queue is empty.
     */
    public boolean closeDefaultAdView;
    /**
     * Ready ad views waiting to be handed out in FIFO order; a concurrent queue so views may be
     * added from threads other than the one polling.
     */
    public Queue<View> views = new ConcurrentLinkedQueue<>();

    public BaseAdAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setConfig(String source, String adId, int adWidth, int adCount) {
        mSource = source;
        mAdId = adId;
        mAdWidth = adWidth;
        mAdCount = adCount;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public void setCloseDefaultAdView(boolean isClose) {
        closeDefaultAdView = isClose;
    }

    public abstract void loadAd();

    public abstract void destroy();

    /**
     * Requests only the shortfall, never a negative count. With mAdCount 3 and one queued view,
     * loadAd runs twice; with 4 queued views it runs zero times.
     */
    public void checkLoadAd() {
        // The queue size is read twice, so a view added or removed between the two reads shifts
        // the computed count.
        int needLoadCount = views.size() < mAdCount ? mAdCount - views.size() : 0;
        for (int index = 0; index < needLoadCount; index++) {
            loadAd();
        }
    }

    /**
     * The top-up runs before the check, so the view returned here comes from earlier loads and not
     * from the ones just requested.
     */
    public View getAdView() {
        checkLoadAd();
        // Polling an empty ConcurrentLinkedQueue yields null, so with closeDefaultAdView set and
        // nothing queued the caller receives null.
        if (closeDefaultAdView || views.size() != 0) {
            return views.poll();
        }
        return getDefaultAdView();
    }

    public View getDefaultAdView() {
        // Any value outside 0 to 3, including the initial DEFAULT_VIEW_TYPE of -1, falls through
        // to the small placeholder.
        switch (mViewType) {
            case VIEW_TYPE_SMALL:
                return getDefaultSmallAdView();
            case VIEW_TYPE_LARGE:
                return getDefaultLargeAdView();
            case VIEW_TYPE_VIDEO:
                return getDefaultVideoAdView();
            case VIEW_TYPE_FLOATING:
                return getDefaultFloatingAdView();
        }
        return getDefaultSmallAdView();
    }

    //获取小图广告
    @Override
    public View getDefaultSmallAdView() {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied
        // until the caller attaches the view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_small, null);
        AdViewHolder viewHolder = new AdViewHolder();
        viewHolder.mViewGroup = (ViewGroup) view;
        viewHolder.mLayoutAd = view.findViewById(R.id.layout_ad);
        viewHolder.mIvIcon = view.findViewById(R.id.iv_icon);
        viewHolder.mTvTitle = view.findViewById(R.id.tv_title);
        viewHolder.mTvDes = view.findViewById(R.id.tv_desc);
        viewHolder.mTvDetail = view.findViewById(R.id.tv_detail);
        viewHolder.mViewClose = view.findViewById(R.id.view_close);
        viewHolder.mLayoutNoAd = view.findViewById(R.id.layout_no_ad);
        // The close control is hidden, so this placeholder cannot be dismissed by the user.
        viewHolder.mViewClose.setVisibility(View.GONE);
        viewHolder.mIvIcon.setImageResource(R.drawable.welfare_icon);
        viewHolder.mTvTitle.setText("免广告特权免费领");
        viewHolder.mTvDes.setText("签到阅读领金币，可兑换免广告特权。");
        viewHolder.mTvDetail.setText("立即兑换");
        viewHolder.mLayoutAd.setOnClickListener(v -> {
            UiHelpers.startActivity(mActivity, TaskCenterActivity.class);
        });
        return view;
    }

    //获取大图广告
    @Override
    public View getDefaultLargeAdView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_banner, null);
        AdViewHolder viewHolder = new AdViewHolder();
        // The holder stays local to this method; the lambdas below capture it so the close handler
        // can reach the sibling layouts.
        viewHolder.mLayoutAd = view.findViewById(R.id.layout_ad);
        viewHolder.mIvIcon = view.findViewById(R.id.iv_icon);
        viewHolder.mTvTitle = view.findViewById(R.id.tv_title);
        viewHolder.mTvDes = view.findViewById(R.id.tv_desc);
        viewHolder.mTvDetail = view.findViewById(R.id.tv_detail);
        viewHolder.mViewClose = view.findViewById(R.id.view_close);
        viewHolder.mLayoutNoAd = view.findViewById(R.id.layout_no_ad);
        viewHolder.mLayoutRewardVideo = view.findViewById(R.id.layout_reward_video);
        viewHolder.mLayoutOpenVip = view.findViewById(R.id.layout_open_vip);

        viewHolder.mIvIcon.setImageResource(R.drawable.ad_vip);
        viewHolder.mTvTitle.setText("会员特权免费领");
        viewHolder.mTvDes.setText("完成每日签到及阅读任务，可免费开通会员。");

        viewHolder.mLayoutAd.setOnClickListener(v -> {
            UiHelpers.startActivity(mActivity, TaskCenterActivity.class);
        });
        viewHolder.mLayoutRewardVideo.setOnClickListener(v -> {
            RewardActivity.startRewardActivity(mActivity, "阅读器");
        });
        viewHolder.mLayoutOpenVip.setOnClickListener(v -> {
            UiHelpers.startActivity(mActivity, TaskCenterActivity.class);
        });
        // Closing swaps the ad area for the no-ad layout, using INVISIBLE rather than GONE so the
        // banner keeps its height.
        viewHolder.mViewClose.setOnClickListener(v -> {
            viewHolder.mLayoutAd.setVisibility(View.INVISIBLE);
            viewHolder.mLayoutNoAd.setVisibility(View.VISIBLE);
            viewHolder.mViewClose.setVisibility(View.INVISIBLE);

        });
        return view;
    }

    //获取视频广告
    @Override
    public View getDefaultVideoAdView() {
        // Video and floating placeholders reuse the large banner because no separate default
        // layout is used for them.
        return getDefaultLargeAdView();
    }

    //获取悬浮窗广告
    @Override
    public View getDefaultFloatingAdView() {
        return getDefaultLargeAdView();
    }

    //获取大图广告样式
    @Override
    public AdViewHolder getLargeAdView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_banner, null);
        AdViewHolder viewHolder = new AdViewHolder();
        viewHolder.mViewGroup = (ViewGroup) view;
        viewHolder.mLayoutAd = view.findViewById(R.id.layout_ad);
        viewHolder.mIvIcon = view.findViewById(R.id.iv_icon);
        viewHolder.mTvTitle = view.findViewById(R.id.tv_title);
        viewHolder.mTvDes = view.findViewById(R.id.tv_desc);
        viewHolder.mTvDetail = view.findViewById(R.id.tv_detail);
        viewHolder.mViewClose = view.findViewById(R.id.view_close);
        viewHolder.mLayoutNoAd = view.findViewById(R.id.layout_no_ad);
        viewHolder.mLayoutRewardVideo = view.findViewById(R.id.layout_reward_video);
        viewHolder.mLayoutOpenVip = view.findViewById(R.id.layout_open_vip);

        viewHolder.mLayoutRewardVideo.setOnClickListener(v -> {
            RewardActivity.startRewardActivity(mActivity, "阅读器");
        });
        viewHolder.mLayoutOpenVip.setOnClickListener(v -> {
            UiHelpers.startActivity(mActivity, TaskCenterActivity.class);
        });
        viewHolder.mViewClose.setOnClickListener(v -> {
            viewHolder.mLayoutAd.setVisibility(View.INVISIBLE);
            viewHolder.mLayoutNoAd.setVisibility(View.VISIBLE);
            viewHolder.mViewClose.setVisibility(View.INVISIBLE);

        });
        return viewHolder;
    }

    //获取小图广告样式
    @Override
    public AdViewHolder getSmallAdView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_small, null);
        AdViewHolder viewHolder = new AdViewHolder();
        viewHolder.mViewGroup = (ViewGroup) view;
        viewHolder.mLayoutAd = view.findViewById(R.id.layout_ad);
        viewHolder.mIvIcon = view.findViewById(R.id.iv_icon);
        viewHolder.mTvTitle = view.findViewById(R.id.tv_title);
        viewHolder.mTvDes = view.findViewById(R.id.tv_desc);
        viewHolder.mTvDetail = view.findViewById(R.id.tv_detail);
        viewHolder.mViewClose = view.findViewById(R.id.view_close);
        viewHolder.mLayoutNoAd = view.findViewById(R.id.layout_no_ad);

        return viewHolder;
    }

    //获取视频广告样式
    @Override
    public AdViewHolder getVideoAdView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_video, null);
        AdViewHolder viewHolder = new AdViewHolder();
        viewHolder.mViewGroup = (ViewGroup) view;
        viewHolder.mLayoutVideo = view.findViewById(R.id.layout_video);
        viewHolder.mTvTitle = view.findViewById(R.id.tv_title);
        viewHolder.mTvDes = view.findViewById(R.id.tv_desc);
        viewHolder.mTvDetail = view.findViewById(R.id.tv_detail);

        return viewHolder;
    }

    //获取悬浮窗广告样式
    @Override
    public AdViewHolder getFloatingAdView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_floating, null);
        AdViewHolder viewHolder = new AdViewHolder();
        viewHolder.mViewGroup = (ViewGroup) view;
        viewHolder.mIvIcon = view.findViewById(R.id.iv_icon);

        return viewHolder;
    }

    /**
     * 自定义广告接口回调监听类
     */
    public interface ReadyListener {
        void ready();
    }


    /**
     * Stored here for subclasses to call; the shown methods never invoke it.
     */
    public ReadyListener mReadyListener;

    public void setReadyListener(ReadyListener readyListener) {
        mReadyListener = readyListener;
    }

    /**
     * 广告View的高度，按布局中预留的高度测量
     */
    public int measureAdHeight() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_ad_banner, null);
        // Width is fixed exactly at screen width minus 30 px, and height may grow up to the full
        // screen height; a different horizontal margin in the real container would change the
        // measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(App.getAppContext()) - 30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenHeight(App.getAppContext()), View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }
}
