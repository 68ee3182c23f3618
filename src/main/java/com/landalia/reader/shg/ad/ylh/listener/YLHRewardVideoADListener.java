/*
 * Forwards the load and close events of "ylh" reward video ads to the IAdLoad and IAdClose hooks
 * set through setAdRewardLoad and setAdRewardClose, and reports a show through the inherited
 * make(25). A hook set after its event has fired misses that event. The reward, click, completion
 * and error callbacks have empty bodies.
 */
package com.landalia.reader.shg.ad.ylh.listener;

import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.common.interfaces.IAdClose;
import com.landalia.reader.shg.ad.common.interfaces.IAdLoad;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * Unlike the other ylh listeners, this one copies its identity from an existing AdDecorator rather
 * than taking an ad id and source.
 */
public class YLHRewardVideoADListener extends AdDecorator implements RewardVideoADListener {

    public IAdClose mAdRewardClose;
    public IAdLoad<Void> mAdRewardLoad;

    public YLHRewardVideoADListener(AdDecorator adDecorator) {
        super(adDecorator);
    }

    @Override
    public void onADLoad() {
        if (mAdRewardLoad != null) {
            // The load hook carries no payload, so it is typed Void and always receives null.
            mAdRewardLoad.onAdLoad(null);
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        make(25).report();
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {

    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        if (mAdRewardClose != null) {
            // The null check lets a caller leave close handling unset.
            mAdRewardClose.onAdClose();
        }
    }

    @Override
    public void onError(AdError adError) {

    }

    public void setAdRewardClose(IAdClose adRewardClose) {
        mAdRewardClose = adRewardClose;
    }

    public void setAdRewardLoad(IAdLoad<Void> adRewardLoad) {
        mAdRewardLoad = adRewardLoad;
    }
}
