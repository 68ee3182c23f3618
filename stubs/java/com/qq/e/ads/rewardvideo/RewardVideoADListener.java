// Stands in for the YLH ad SDK's reward video listener type (com.qq.e.ads.rewardvideo.RewardVideoADListener): the app only implements it; nothing loads YLH reward videos.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
