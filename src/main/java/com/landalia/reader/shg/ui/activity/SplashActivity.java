/*
 * Shows a full-screen splash ad at launch, then asks for phone-state, storage and location
 * permissions, and finally opens either the main screen or a book's detail page. initData reads
 * the auto-finish extra and any book id from the launch URI, and processLogic starts the ad load
 * and the presenter's tab fetch. The ad's error, timeout, skip and time-over callbacks all call
 * requestPermission, and mRequestPermissions stops that step from running twice at once. The
 * permission result either calls goToMainActivity or shows an exit dialog when phone-state access
 * is refused. After the activity has been stopped, each onResume goes straight back into the
 * permission step.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.interfaces.IAdSplash;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.ad.tt.listener.TTDownloadListener;
import com.landalia.reader.shg.ad.tt.listener.TTSplashDecorator;
import com.landalia.reader.shg.presenter.contract.SplashContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.LogUtils;
import unnamed.SplashPresenter;
import unnamed.StatusBarHelper;
import unnamed.ToastUtil;

public class SplashActivity extends BaseMVPActivity<SplashContract.Presenter>
        implements SplashContract.View{

    @BindView(R.id.splash_fl_container)
    public FrameLayout mSplashContainer;
    @BindView(R.id.layout_app_info)
    public ConstraintLayout mSplashAppInfo;

    /**
     * Ad slot id used for the load request and also passed to the interaction and download
     * listeners, so all three report against the same slot.
     */
    public static final String AD_ID = "822686577";
    /**
     * Load timeout in milliseconds given to loadSplashAd; once it passes, onTimeout moves the flow
     * on to permissions without an ad.
     */
    public static final int AD_TIME_OUT = 3000;
    /**
     * Intent extra key read in initData; when it is absent, auto-finish defaults to false.
     */
    public static final String AUTO_FINISH = "auto_finish";

    /**
     * When true, a successful permission request only finishes this activity and opens no other
     * screen, so the user returns to whatever launched it.
     */
    public boolean mAutoFinish;
    /**
     * Set in onStop and never cleared, so every later onResume goes straight to the permission
     * step.
     */
    public boolean mForceGoMain;
    /**
     * Book id taken from the launch URI path; when it is non-empty, goToMainActivity opens that
     * book instead of the main screen.
     */
    public String mBookId;
    /**
     * Re-entry guard for requestPermission; it is set before the request and reset in both result
     * callbacks.
     */
    public boolean mRequestPermissions;

    public TTAdNative mTTAdNative;

    /**
     * Launches the splash with AUTO_FINISH set, so after permissions it closes itself instead of
     * starting the main screen.
     */
    public static void startActivityAutoFinish(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(AUTO_FINISH, true);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarHelper.setup(this);
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAutoFinish = getIntent().getBooleanExtra(AUTO_FINISH, false);
        parseScheme();
    }

    @Override
    public void processLogic() {
        super.processLogic();
        loadSplashAd();
        mPresenter.getStoreTabs(); // 获取TAB数据
    }

    @Override
    public void onDestroy() {
        if (null != mSplashContainer) {
            // Drops the ad view from the container before the activity is torn down.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void complete() {

    }

    @Override
    public SplashContract.Presenter bindPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void showError() {

    }

    @Override
    public void onResume() {
        // If the activity was stopped earlier, for example because the ad opened another screen,
        // coming back skips waiting on ad callbacks and requests permissions directly.
        if (mForceGoMain) {
            requestPermission();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * Back presses are ignored, so the splash can only be left through the permission flow or the
     * exit dialog's cancel button.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * 加载开屏广告
     */
    private  void loadSplashAd() {

        // Requests a 1080x1920 creative for the full-screen slot.
        AdSlot adSlot = TTAdManagerHolder.getAdSlot(AD_ID,1080,1920);

        mTTAdNative.loadSplashAd(adSlot, new  TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                LogUtils.e("onError "+code+" "+message);
                // A failed load skips the ad and moves straight on to permissions.
                requestPermission();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.d("开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Guards against attaching the ad to a missing container or to an activity that is
                // already finishing.
                if (mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clearing first keeps at most one splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    // The decorator is tagged with the slot id and a "splash" label; its IAdSplash
                    // callback forwards skip and countdown-end to the permission step.
                    TTSplashDecorator splashListener =  new TTSplashDecorator(AD_ID ,"splash");
                    splashListener.setAdSplash(new IAdSplash() {
                        @Override
                        public void onAdTimeOver() {
                            requestPermission();
                        }

                        @Override
                        public void onAdSkip() {
                            requestPermission();
                        }
                    });
                    ad.setSplashInteractionListener(splashListener);

                    ad.setDownloadListener(new TTDownloadListener(AD_ID,"splash"));
                }

            }

            @MainThread
            @Override
            public void onTimeout() {
                requestPermission();
            }
        } , AD_TIME_OUT);
    }


    /**
     * 获取权限
     */
    public void requestPermission() {
        // Several paths can arrive here (ad callbacks, onResume, the dialog's retry button); while
        // a request is pending, later calls return at once.
        if (mRequestPermissions) {
            return;
        }
        mRequestPermissions = true;
        XXPermissions.with(this)
                .permission( Permission.READ_PHONE_STATE)
                .permission(Permission.Group.STORAGE,Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        mRequestPermissions = false;
                        // True only when not everything was granted and phone state is missing
                        // from the granted list. Example: storage and location granted, phone
                        // state not, gives true and the exit dialog; phone state granted but
                        // location denied gives false and navigation.
                        boolean refuseReadPhoneState = !isAll && !granted.contains(Permission.READ_PHONE_STATE);
                        if (isAll || !refuseReadPhoneState) {
                            LogUtils.i("获取权限成功");
                            goToMainActivity();
                        } else if (refuseReadPhoneState) {
                            LogUtils.i("获取权限成功，部分权限未正常授予");
                            showExitDialog();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        mRequestPermissions = false;
                        // Only a phone-state denial decides what happens next; storage or location
                        // denials alone lead to neither navigation nor the dialog here.
                        boolean refuseReadPhoneState = denied.contains(Permission.READ_PHONE_STATE);

                        // A permanent denial of phone state sends the user to the app's system
                        // permission settings, and the exit dialog is still shown after that.
                        if (quick && refuseReadPhoneState) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            ToastUtil.show("被永久拒绝授权，请手动授予权限");
                            XXPermissions.gotoPermissionSettings(SplashActivity.this);
                        } else {
                            LogUtils.i("获取权限失败");
                        }
                        if (refuseReadPhoneState) {
                            showExitDialog();
                        }
                    }
                });
    }

    /**
     * Built lazily on first use and reused afterwards, so repeated refusals do not create new
     * dialogs.
     */
    public AlertDialog exitDialog;
    private void showExitDialog() {
        if(exitDialog == null){
            exitDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("获取权限失败，请先授予权限！")
                    .setPositiveButton("确定", (dialog, i) -> {
                        // Retry works because both permission callbacks clear mRequestPermissions
                        // before this button can be pressed.
                        requestPermission();
                        dialog.dismiss();
                    })
                    .setNegativeButton("取消", (dialog, i) -> {
                        dialog.dismiss();
                        // Cancel closes the splash and does not navigate anywhere.
                        finish();
                    }).create();
        }

        // Prevents calling show on a dialog that is already visible.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void parseScheme() {
        final Uri data = getIntent().getData();
        if (data == null) {
            return;
        }
        final String path = data.getPath();
        // Example: the path "/bookid=123" gives mBookId "123"; paths without the marker leave
        // mBookId null.
        if (path != null && path.contains("/bookid=")) {
            mBookId = path.replace("/bookid=", "");
        }
    }

    private void goToMainActivity() {
        // Stops navigation when the activity is already closing, for example after the exit
        // dialog's cancel.
        if (isFinishing()) return;
        if (mAutoFinish) {
            finish();
            return;
        }
        ActivityNavigator.prepare(this);
        // An empty or null book id falls through to the main screen; UiHelper.startMainActivity
        // also finishes this activity.
        if (!TextUtils.isEmpty(mBookId)) {
            BookDetailActivity.startActivityOutside(this, mBookId);
        } else {
            UiHelper.startMainActivity(this);
        }
    }
}
