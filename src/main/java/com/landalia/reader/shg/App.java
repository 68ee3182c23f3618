/*
 * Sets up process-wide SDKs at startup and watches whether any activity is visible, so a splash
 * screen can be shown after a long absence. attachBaseContext initializes JLibrary before onCreate
 * runs. onCreate stores the static context and returns early when BatteryUtils.shouldInitialize is
 * false. Otherwise it resolves the channel, requests an OAID, registers lifecycle callbacks, runs
 * the remaining SDK setup on a new thread, and then initializes TTAdManagerHolder on the main
 * thread. The channel must be resolved before that thread starts, because the crash, analytics and
 * push setup all read AppCache.channel.
 */
package com.landalia.reader.shg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.bun.miitmdid.core.JLibrary;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ui.activity.SplashActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.landalia.reader.shg.ui.activity.YLHSplashActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.plugins.RxJavaPlugins;

import unnamed.AppCache;
import unnamed.LogUtils;
import unnamed.IdLoader;
import unnamed.BatteryUtils;
import unnamed.ChannelUtils;
import unnamed.PreferenceManager;
import unnamed.BackgroundTasks;

public class App extends Application {
    /**
     * Assigned at the start of onCreate, so getAppContext returns null if called before then.
     */
    private static Context appContext;

    private boolean inBackground;

    /**
     * Started minus stopped activities; inBackground becomes true only when this count drops back
     * to zero.
     */
    private int activityCount;

    private boolean x5ViewInited;
    /**
     * Updated on every stop, including hand-offs between activities, but it is only read when
     * returning from the background.
     */
    private long lastStopTime;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JLibrary.InitEntry(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        // A false result skips everything below, but appContext has already been set, so
        // getAppContext still works.
        if (!BatteryUtils.shouldInitialize(this)) return;

        initChannel();

        //回调获取oaid
        new IdLoader(new IdLoader.OaidCallback() {
            @Override
            public void onGetOaid(String oaid) {
                // Runs whenever IdLoader calls back, so AppCache.oaid keeps its earlier value
                // until then.
                AppCache.oaid = oaid;
            }
        }).load(App.this);

        registerActivityCallbacks();

        // onCreate does not wait for this thread, so activities may start before these SDKs are
        // ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initBackgroundTaskRunner();
                initCrashReportConfig();
                initX5Environment();
                // Sends errors that RxJava cannot deliver to a log line instead of to its default
                // handler.
                RxJavaPlugins.setErrorHandler(throwable -> LogUtils.logError("throwable "+throwable.toString()));
                initTCAgentConfig();
                initShareAndPushConfig();
            }
        }).start();

        TTAdManagerHolder.init(this);
    }

    private void initChannel() {
        String channel = ChannelUtils.getChannel(this.getApplicationContext());
        // A null or empty channel leaves AppCache.channel at its existing value.
        if (!TextUtils.isEmpty(channel)) {
            AppCache.channel = channel;
        }
    }

    private void initShareAndPushConfig() {
        JShareInterface.setDebugMode(true);
        //初始化分享
        JShareInterface.init(this, new PlatformConfig()
                .setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"));


        //初始化极光推送
        JPushInterface.setDebugMode(true);
        // Depends on initChannel having already run on the main thread.
        JPushInterface.setChannel(this, AppCache.channel);
        JPushInterface.init(this);
    }

    private void initTCAgentConfig() {
        TCAgent.LOG_ON = false; //是否开启日志
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", AppCache.channel);
        TCAgent.setReportUncaughtExceptions(true);
    }

    private void initBackgroundTaskRunner() {
        new BackgroundTasks().start();
    }

    private void initX5Environment() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.logInfo( "x5 core inited");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.logInfo( "x5 view init:" + b);
                // Stores the view-init result, which isX5ViewInited later reports.
                setX5ViewInited(b);
            }
        });
    }

    private void initCrashReportConfig() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel(AppCache.channel);
        strategy.setAppVersion("1.0.0.51");
        strategy.setAppPackageName("com.landalia.reader.shg");
        //延迟上报的崩溃 x ms
        strategy.setAppReportDelay(20000);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                if (inBackground) {
                    inBackground = false;

                    // Example: a stop at time t followed by a start at t+90000 ms gives 90000 >
                    // 60000, so a splash is shown; a start at t+30000 ms shows nothing. Exactly
                    // 60000 also shows nothing.
                    if (System.currentTimeMillis() - lastStopTime > 60000) {
                        // The "splash_ad" preference chooses between the two splash screens.
                        if (isSplashAdEnabled()) {
                            UiHelpers.startActivity(activity, YLHSplashActivity.class);
                        } else {
                            SplashActivity.startActivityAutoFinish(activity);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                lastStopTime = System.currentTimeMillis();
                // Moving between two activities keeps the count above zero, because the next
                // activity usually starts before the previous one stops.
                if (activityCount == 0) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public boolean isX5ViewInited() {
        return x5ViewInited;
    }

    public void setX5ViewInited(boolean x5ViewInited) {
        this.x5ViewInited = x5ViewInited;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isSplashAdEnabled() {
        // Returns false when the preference has never been set.
        return PreferenceManager.getInstance().getBoolean("splash_ad", false);
    }
}
