/*
 * Shows a full-screen splash ad from the com.qq.e ad SDK and closes itself when the ad ends or
 * fails. processLogic creates a report helper and starts the fetch, then the SDK drives the
 * listener callbacks on this activity. A dismissed ad finishes at once, while a failed fetch
 * finishes only after the screen has been shown for at least minSplashTimeWhenNoAD. The Back and
 * Home keys are consumed so the splash cannot be left early, and pending finish calls are dropped
 * on destroy.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.AdDecorator;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import unnamed.PreferenceManager;

public class YLHSplashActivity extends BaseActivity implements SplashADListener {

    @BindView(R.id.splash_fl_container)
    public ViewGroup container;

    public SplashAD splashAD;

    /**
     * Least time, in milliseconds, the splash stays up when no ad is returned.
     */
    public int minSplashTimeWhenNoAD = 2000;

    /**
     * Set just before the SDK call, so onNoAD can measure how long the failed fetch took.
     */
    public long fetchSplashADTime = 0;

    public Handler handler = new Handler(Looper.getMainLooper());

    public AdDecorator mAdDecorator;

    @Override
    public int getContentId() {
        return R.layout.activity_splash_ylh;
    }

    @Override
    public void processLogic() {
        super.processLogic();
        mAdDecorator = new AdDecorator("YOUR_SPLASH_POS_ID","splash","ylh");
        fetchSplashAD(this, container, "YOUR_YLH_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
    }

    /**
     * 拉取并展示开屏广告。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // The timestamp is taken before the ad object is created, so the SDK's own setup time
        // counts toward the minimum display time.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, appId, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        // Example: a failure after 500 ms waits another 1500 ms; a failure after 2500 ms finishes
        // at once.
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//开屏最少展示minSplashTimeWhenNoAD毫秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, shouldDelayMills);
    }

    @Override
    public void onADPresent() {
        // Reports that the ad was shown, then clears the "splash_ad" preference flag.
        mAdDecorator.make(16).report();
        PreferenceManager.getInstance().putBoolean("splash_ad", false);
    }

    @Override
    public void onADClicked() {
    }

    /**
     * 倒计时回调。
     *
     * @param millisUntilFinished 剩余的毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onADExposure() {

    }

    private void next() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys so the ad cannot be skipped with them.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending finish from onNoAD so it does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
