/*
 * Requests one full-screen video ad from the ad SDK when the screen's logic starts, and shows it
 * over this activity. initData must run before processLogic, because it creates both the report
 * decorator and the native loader that loadAd uses. A failed load only shows the SDK message as a
 * toast. A loaded ad gets an interaction listener, which reports the show and closes the activity
 * when the ad closes, and a download listener tagged with the same id and source.
 */
package com.landalia.reader.shg.ui.activity;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ui.base.BaseActivity;

import unnamed.ToastUtil;

/**
 * 全屏视频
 */
public class FullScreenVideoActivity extends BaseActivity {


    public String mSource = "full_screen_video";
    public String mAdId = "FULL_SCREEN_VIDEO_AD_ID";

    public AdDecorator mAdDecorator;
    public TTAdNative mTTAdNative;


    @Override
    public int getContentId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAdDecorator = new AdDecorator(mAdId, mSource);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        loadAd();
    }

    private void loadAd() {
        // Asks for a vertical ad sized for a 1080x1920 image, with deep links allowed, under the
        // slot code held in mAdId.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // 请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // After an error the activity stays open with no ad, since nothing in this path
                // calls finish.
                ToastUtil.show(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener());

                ttFullScreenVideoAd.setDownloadListener(new TTDownloadListener(mAdId, mSource));

                ttFullScreenVideoAd.showFullScreenVideoAd(FullScreenVideoActivity.this);

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * An inner class, so its callbacks can reach mAdDecorator and finish() of the enclosing
     * activity.
     */
    public class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        @Override
        public void onAdShow() {
            // Sends a report built with code 25 from the decorator's id and source each time the
            // ad is shown.
            mAdDecorator.make(25).report();
        }

        @Override
        public void onAdVideoBarClick() {

        }

        @Override
        public void onAdClose() {
            finish();
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {

        }
    }
}
