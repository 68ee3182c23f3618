/*
 * Receives reward-video load results and passes only the loaded ad to an IAdLoad set through
 * setAdRewardLoad. Load errors and the cached notification are ignored, so a caller waiting on the
 * IAdLoad gets no signal when loading fails.
 */
package com.landalia.reader.shg.ad.tt.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.common.interfaces.IAdLoad;

/**
 * Description: 穿山甲激励视频加载监听
 */
public class TTRewardVideoLoadListener extends AdDecorator implements
        TTAdNative.RewardVideoAdListener {

    public IAdLoad<TTRewardVideoAd> mAdRewardVideo;

    public TTRewardVideoLoadListener(AdDecorator decorator) {
        super(decorator);
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        // A null handler drops the loaded ad.
        if (mAdRewardVideo != null) {
            mAdRewardVideo.onAdLoad(rewardVideoAd);
        }
    }

    @Override
    public void onRewardVideoCached() {

    }

    public void setAdRewardLoad(IAdLoad<TTRewardVideoAd> iAdRewardVideo) {
        mAdRewardVideo = iAdRewardVideo;
    }

}
