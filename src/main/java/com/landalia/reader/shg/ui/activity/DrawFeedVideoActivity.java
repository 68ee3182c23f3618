/*
 * Shows one draw-feed video ad under a transparent status bar and lets the user close it after a
 * fixed delay. processLogic builds the ad adapter with this screen's source and ad id, and swaps
 * the ad view into the container when the adapter reports it is ready. It then starts the load
 * and, at the same time, a 5-second timer that reveals the close button. The ad load and the timer
 * are independent, so the button can appear before, after, or without the ad.
 */
package com.landalia.reader.shg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.tt.TTDrawFeedVideoAdapter;
import com.landalia.reader.shg.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import unnamed.StatusBarHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

/**
 * 信息流视频广告
 */
public class DrawFeedVideoActivity extends BaseActivity {


    @BindView(R.id.layout_container)
    public FrameLayout mLayoutContainer;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    public String mAdId = "DRAW_FEED_VIDEO_AD_ID";
    public TTDrawFeedVideoAdapter mDrawFeedVideoAdapter;
    public String mSource = "draw_feed_video";


    @Override
    public int getContentId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarHelper.setTransparentStatusBar(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();

        mDrawFeedVideoAdapter = new TTDrawFeedVideoAdapter(this);
        mDrawFeedVideoAdapter.setConfig(mSource, mAdId, 0, 1);
        // Clearing the container first keeps at most one ad view in it, even if the ready callback
        // runs more than once.
        mDrawFeedVideoAdapter.setReadyListener(() -> {
            mLayoutContainer.removeAllViews();
            mLayoutContainer.addView(mDrawFeedVideoAdapter.getAdView());
        });

        mDrawFeedVideoAdapter.loadAd();

        showCloseView();
    }

    // 5 秒后显示关闭按钮
    private void showCloseView() {
        // intervalRange(0, 1, 5, 1, SECONDS) emits a single value after 5 seconds and then
        // completes. The close button is shown in the completion step on the main thread, and the
        // subscription is handed to addDisposable.
        addDisposable(Observable.intervalRange(0, 1, 5, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                })
                .doOnComplete(() -> {
                    mIvClose.setVisibility(View.VISIBLE);
                    mIvClose.setOnClickListener(v -> finish());
                }).subscribe());

    }
}
