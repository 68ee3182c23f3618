/*
 * Plays a full-screen video ad and grants a reward chosen by the caller's source string once the
 * video completes. initData reads the source and an optional check-in date from the launching
 * intent and builds the ad decorator. processLogic then requests the ad, attaches listeners when
 * it loads and shows it at once. A load error or closing the ad finishes the activity, while a
 * completed video triggers onVideoClose, which either grants ad-free time or posts an EventBus
 * event.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ui.base.BaseActivity;

import unnamed.AdFreeManager;
import unnamed.CheckInEvent;
import unnamed.LotteryManager;
import unnamed.StringPair;
import unnamed.ToastUtil;
import unnamed.EventBus;

public class RewardActivity extends BaseActivity {
    /**
     * Minutes of ad-free time that onNoAd grants.
     */
    public static final int NO_AD_MIN = 20;

    public static final String INSIDE_READ = "阅读器";
    public static final String SEARCH = "搜索";
    public static final String VIDEO_SIGNIN = "视频签到";
    public static final String VIDEO_RETROACTIVE = "视频补签";
    public static final String VIDEO_TASK = "视频任务";
    public static final String LUCKY_DRAW = "抽奖活动";

    public static final String SOURCE = "source";
    public static final String CHECK_IN_DATE = "check_in_date";

    /**
     * 广告位id
     */
    public static String mAdId = "YOUR_AD_CODE_ID";
    public static String mPosition = "full_screen_video";

    /**
     * 增加广告装饰器
     */
    public AdDecorator mAdDecorator;

    public String mCheckInDate;
    public String mSource;

    /**
     * The context is cast to Activity, so it must be one. The screen is launched with request code
     * 2, which matches the result code onNoAd sets for the ad-free sources.
     */
    public static void startRewardActivity(Context context, String source) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(SOURCE, source);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Starts without requesting a result, so setResult in onNoAd reaches no caller. It carries the
     * check-in date that the sign-in sources put into their CheckInEvent.
     */
    public static void startRewardActivity(Context context, String source, String date) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(SOURCE, source);
        intent.putExtra(CHECK_IN_DATE, date);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        mCheckInDate = getIntent().getStringExtra(CHECK_IN_DATE);
        mSource = getIntent().getStringExtra(SOURCE);

        // Created here because onAdShow reports through it once the ad is displayed.
        mAdDecorator = new AdDecorator(mAdId, mPosition, "tt");
    }

    @Override
    public void processLogic() {
        super.processLogic();
        loadTTAd();
    }

    public void loadTTAd() {
        //step2:创建TTAdNative对象
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        //step3:创建视频广告请求参数AdSlot

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdId)/*代码位id*/
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)/*广告展示方向：竖版广告*/
                .build();

        //step4:请求广告，请求结果在callback中返回
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On any load error the message is shown and the screen closes, so no reward is
                // granted.
                ToastUtil.show(message);
                finish();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoAdListener());
                ad.setDownloadListener(new TTDownloadListener(mAdId, mPosition));
                //展示全屏视频广告
                ad.showFullScreenVideoAd(RewardActivity.this);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public class FullScreenVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {


        @Override
        public void onAdVideoBarClick() {


        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onAdClose() {
            finish();
        }

        @Override
        public void onVideoComplete() {
            // Rewards are granted only here, on a completed video; onSkippedVideo grants nothing,
            // and onAdClose only finishes.
            onVideoClose();
        }

        @Override
        public void onAdShow() {
            //增加广告装饰器
            mAdDecorator.make(25).report();
        }
    }

    private void onVideoClose() {
        // An empty or unmatched source grants nothing. The sign-in and retroactive cases differ
        // only in the type number, 2 or 3, passed with the check-in date.
        if (!TextUtils.isEmpty(mSource)) {
            switch (mSource) {
                case INSIDE_READ:
                case SEARCH:
                    onNoAd();
                    break;
                case VIDEO_SIGNIN:
                    EventBus.getDefault().post(new CheckInEvent(mCheckInDate, 2, ""));
                    break;
                case VIDEO_RETROACTIVE:
                    EventBus.getDefault().post(new CheckInEvent(mCheckInDate, 3, ""));
                    break;
                case VIDEO_TASK:
                    EventBus.getDefault().post(new StringPair("看视频领金币", null));
                    break;
                // The lucky draw both grants ad-free time and tells LotteryManager that the video
                // was rewarded.
                case LUCKY_DRAW:
                    onNoAd();
                    LotteryManager.onVideoRewarded();
                    break;
            }
        }
    }

    private void onNoAd() {
        Toast.makeText(this, "成功获取" + NO_AD_MIN + "分钟免广告!", Toast.LENGTH_SHORT).show();
        // Converts minutes to milliseconds: 20 * 60 * 1000 = 1,200,000. The long literal keeps the
        // product in long arithmetic.
        AdFreeManager.addAdFreeTime(NO_AD_MIN * 60 * 1000L);
        setResult(2);
    }
}
