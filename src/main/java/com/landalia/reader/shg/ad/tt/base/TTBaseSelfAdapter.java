/*
 * Fills the shared `AdViewHolder` layouts with native ad data. It picks the layout type from a
 * fixed override or the ad's image mode, loads icons or images with Glide, and attaches the SDK's
 * own video view. It sets title, description and call-to-action text, then registers the ad
 * container for clicks. The `BaseSelfAdapter` base class calls these hooks with the source ad.
 */
package com.landalia.reader.shg.ad.tt.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.landalia.reader.shg.ad.common.BaseSelfAdapter;
import com.landalia.reader.shg.ad.common.view.AdViewHolder;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ad.tt.listener.TTSelfInteractionListener;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;


public abstract class TTBaseSelfAdapter extends BaseSelfAdapter<TTNativeAd> {
    public TTAdNative mTTAdNative;

    public TTBaseSelfAdapter(Activity activity) {
        super(activity);
        // Throws if the SDK manager has not been initialised yet.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public TTBaseSelfAdapter(Activity activity, TTAdNative ttAdNative) {
        super(activity);
        mTTAdNative = ttAdNative;
    }

    /**
     * -------------------------- 暴露给子类使用-----------------------------
     */

    @Override
    public void setSmallAdViewData(AdViewHolder holder, TTNativeAd source) {
        // 小图
        TTImage image = source.getIcon();
        // A missing or invalid icon leaves `mIvIcon` as it was.
        if (image == null || !image.isValid()) {
            return;
        }
        if (holder.mIvIcon != null) {
            Glide.with(mActivity).load(image.getImageUrl()).into(holder.mIvIcon);
        }
    }

    @Override
    public void setLargeAdViewData(AdViewHolder holder, TTNativeAd source) {
        // 大图
        if (source.getImageList() != null && !source.getImageList().isEmpty()) {
            // Only the first image of the list is shown, and it goes into `mIvIcon`, the same view
            // the small layout uses.
            TTImage image = source.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(mActivity).load(image.getImageUrl()).into(holder.mIvIcon);
            }
        }
    }

    @Override
    public void setVideoAdViewData(AdViewHolder holder, TTNativeAd source) {
        // 视频流view
        if (holder.mLayoutVideo != null) {
            View adView = source.getAdView();
            if (adView != null) {
                // An ad view that already has a parent is not moved, so `mLayoutVideo` keeps its
                // current children.
                if (adView.getParent() == null) {
                    holder.mLayoutVideo.removeAllViews();
                    holder.mLayoutVideo.addView(adView);
                }
            }
        }

    }

    @Override
    public void setFloatingAdViewData(AdViewHolder holder, TTNativeAd source) {

    }

    /**
     * ========================== BaseSelfAdapter 走到这个方法-------------------------------
     */

    @Override
    public int getViewType(TTNativeAd ttNativeAd) {
        // Any `mViewType` other than `DEFAULT_VIEW_TYPE` wins over the ad's image mode.
        if (mViewType != DEFAULT_VIEW_TYPE) {
            return mViewType;
        }
        // 按广告的图片模式选择布局类型
        final int imageMode = ttNativeAd.getImageMode();
        // Image modes 3 and 4 map to the large layout, 5 to video, and any other mode to small.
        if (imageMode == 3 || imageMode == 4) {
            return VIEW_TYPE_LARGE;
        }
        if (imageMode == 5) {
            return VIEW_TYPE_VIDEO;
        }
        // 默认
        return VIEW_TYPE_SMALL;
    }

    @Override
    public void setCommonAdViewData(AdViewHolder holder, TTNativeAd ttNativeAd) {
        // 标题
        if (holder.mTvTitle != null) {
            holder.mTvTitle.setText(ttNativeAd.getTitle());
        }
        // 描述
        if (holder.mTvDes != null) {
            holder.mTvDes.setText(ttNativeAd.getDescription());
        }
        if (holder.mTvDetail != null) {
            // An interaction type other than 2 to 5 leaves the button text unchanged.
            final int interactionType = ttNativeAd.getInteractionType();
            // 按交互类型设置按钮文字
            switch (interactionType) {
                case 5:
                    holder.mTvDetail.setText("立即拨打");
                    break;
                case 2:
                case 3:
                    holder.mTvDetail.setText("查看详情");
                    break;
                case 4:
                    holder.mTvDetail.setText("立即下载");
                    // Only download ads get an activity and a download listener, which report with
                    // this adapter's `mAdId` and `mSource`.
                    ttNativeAd.setActivityForDownloadApp(mActivity);

                    ttNativeAd.setDownloadListener(new TTDownloadListener(mAdId, mSource));
                    break;

            }
        }

        // `mLayoutAd` is used at once as the registered container, the only click view and the
        // only creative view, so a tap anywhere in it counts as an ad click.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(holder.mLayoutAd);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.mLayoutAd);
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        ttNativeAd.registerViewForInteraction(holder.mLayoutAd, clickViews, creativeViews, new TTSelfInteractionListener(mAdId, mSource));
    }
}
