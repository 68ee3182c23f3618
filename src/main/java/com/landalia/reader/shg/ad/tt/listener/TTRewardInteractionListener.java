/*
 * Listens to reward-video playback: a show reports a tracking event, and a close is passed to an
 * IAdClose registered through setAdRewardClose. The reward verification, skip, error, completion
 * and bar-click callbacks do nothing here.
 */
package com.landalia.reader.shg.ad.tt.listener;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.common.interfaces.IAdClose;

/**
 * Description: 穿山甲激励视频交互回调监听
 */
public class TTRewardInteractionListener extends AdDecorator 
        implements TTRewardVideoAd.RewardAdInteractionListener {

    public IAdClose mIAdRewardClose;

    public TTRewardInteractionListener(AdDecorator decorator) {
        // Built from another AdDecorator through the base constructor, not from an id and source
        // like the other listeners.
        super(decorator);
    }

    @Override
    public void onAdShow() {
        make(25).report();
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        // Without a registered close handler, the close is ignored.
        if (mIAdRewardClose != null) {
            mIAdRewardClose.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify,
                               int rewardAmount,
                               String rewardName) {
    }

    @Override
    public void onSkippedVideo() {
    }

    public void setAdRewardClose(IAdClose iAdRewardClose) {
        mIAdRewardClose = iAdRewardClose;
    }

}
