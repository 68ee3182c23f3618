/*
 * Drives a lottery screen that shows the user's login state, the latest reading record,
 * recommended books, a progress bar for ad-free time earned from videos, and two draw buttons with
 * their remaining chance counts. processLogic asks the presenter for the read record and the
 * recommendations, which come back through onReadRecord and onRecommendBookList, and starts
 * loading one feed ad per draw type. Each draw button checks login and a LotteryManager condition
 * before it opens a LotteryDialog with that type's ad view, passing setLotteryPhone or
 * setLotteryReadTime as the callback that refreshes the counter and applies a prize. The login and
 * reward screens report back through onActivityResult, which re-reads the login state or the video
 * progress.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.tt.TTSelfFeedAdapter;
import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.bean.BookCollectRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.Lottery;
import com.landalia.reader.shg.presenter.contract.LuckyDrawContract;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.ui.recyclerview.home.HomeMultipleItemAdapter;
import com.landalia.reader.shg.widget.rangeseekbar.RangeSeekBar;

import java.util.List;

import unnamed.AdFreeManager;
import unnamed.DateUtils;
import unnamed.DimenUtil;
import unnamed.HomeListItem;
import unnamed.LotteryDialog;
import unnamed.LotteryManager;
import unnamed.LuckyDrawPresenter;
import unnamed.ToastUtil;
import unnamed.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;

public class LuckyDrawActivity extends BaseMVPActivity<LuckyDrawContract.Presenter> implements LuckyDrawContract.View {

    @BindView(R.id.iv_login)
    public ImageView mIvLogin;
    @BindView(R.id.tv_logined)
    public TextView mTvLogined;
    @BindView(R.id.layout_book_record)
    public ConstraintLayout mLayoutBookRecord;
    @BindView(R.id.tv_continue_read)
    public TextView mTvContinueRead;
    @BindView(R.id.tv_book_shelf)
    public TextView mTvBookShelf;
    @BindView(R.id.iv_book_icon)
    public ImageView mIvBookIcon;
    @BindView(R.id.tv_book_title)
    public TextView mTvBookTitle;
    @BindView(R.id.tv_book_record_chapter)
    public TextView mTvBookRecordChapter;
    @BindView(R.id.tv_book_record_date_time)
    public TextView mTvBookRecordDateTime;
    @BindView(R.id.tv_to_video)
    public TextView mTvToVideo;
    @BindView(R.id.tv_lucky_draw1)
    public TextView mTvLotteryPhone;
    @BindView(R.id.tv_lucky_draw2)
    public TextView mTvLotteryReadTime;
    @BindView(R.id.tv_lottery_count1)
    public TextView mTvPhoneCount;
    @BindView(R.id.tv_lottery_count2)
    public TextView mTvReadTimeCount;
    @BindView(R.id.layout_book_list)
    public LinearLayout mLayoutBookList;
    @BindView(R.id.rv_book_list)
    public RecyclerView mRvBookList;
    @BindView(R.id.range_seek_bar)
    public RangeSeekBar mRangeSeekBar;

    /**
     * Book from the latest read record, set in onReadRecord and opened by the continue-reading
     * button; it stays null until the presenter delivers a record.
     */
    public CollBookBean mCollBookBean;
    /**
     * Feed ad loaded in processLogic; its view is handed to the phone draw dialog.
     */
    public TTSelfFeedAdapter mPhoneAdAdapter;
    /**
     * Feed ad loaded in processLogic; its view is handed to the read-time draw dialog.
     */
    public TTSelfFeedAdapter mReadTimeAdAdapter;
    /**
     * Login state cached by setLoginStatus; both draw dialogs refuse to open while it is false.
     */
    public boolean mIsLogin;

    @Override
    public int getContentId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    public void initClick() {
        super.initClick();

        // Login is started for a result so that onActivityResult can refresh the account header
        // afterwards.
        mIvLogin.setOnClickListener(v -> {
            LoginActivity.startActivityForResult(this);
        });
        mTvContinueRead.setOnClickListener(v -> {
            UiHelper.startReadActivity(this, mCollBookBean);
        });
        mTvBookShelf.setOnClickListener(v -> {
            MainActivity.startMainActivityTab(this, MainActivity.TAB_BOOK_SHELF);
        });
        mTvToVideo.setOnClickListener(v -> {
            startRewardActivity();
        });
        mTvLotteryPhone.setOnClickListener(v -> {
            showLotteryPhoneDialog();
        });
        mTvLotteryReadTime.setOnClickListener(v -> {
            showLotteryReadTimeDialog();
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        mTvTitleLeft.setText("看小说送手机");
        // The seek bar only displays progress, so touch input is turned off.
        mRangeSeekBar.setEnabled(false);

        setVideoProgress();
        // No lottery result is passed here, so only the remaining-chance texts are drawn and no
        // prize is applied.
        setLotteryPhone(null);
        setLotteryReadTime(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful login re-runs setLoginStatus so the header and mIsLogin match the new
        // session; request code 2 with result code 2 re-reads the video progress instead.
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setLoginStatus();
        } else if (requestCode == 2 && resultCode == 2) {
            setVideoProgress();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void processLogic() {
        super.processLogic();

        // The login state is read before the presenter calls, so mIsLogin is ready before any draw
        // button can be used.
        setLoginStatus();
        mPresenter.loadReadRecord();
        mPresenter.loadRecommendBookList();

        // Ad width is the screen width in dp minus 32; for example, a 360 dp screen gives 328 dp
        // ads.
        int adWidth = DimenUtil.getScreenWidthDp(App.getAppContext()) - 32;

        // Each draw type gets its own ad adapter, loaded now so that its view is ready when a draw
        // dialog opens.
        mPhoneAdAdapter = new TTSelfFeedAdapter(this);
        mPhoneAdAdapter.setConfig("lottery_phone", "YOUR_PHONE_AD_SLOT_ID", adWidth, 3);
        mPhoneAdAdapter.setViewType(1);
        mPhoneAdAdapter.loadAd();

        mReadTimeAdAdapter = new TTSelfFeedAdapter(this);
        mReadTimeAdAdapter.setConfig("lottery_read_time", "YOUR_READ_TIME_AD_SLOT_ID", adWidth, 3);
        mReadTimeAdAdapter.setViewType(1);
        mReadTimeAdAdapter.loadAd();
    }

    @Override
    public void onReadRecord(BookCollectRecordBean recordBean) {
        // The record card is only revealed once the presenter delivers a record.
        mLayoutBookRecord.setVisibility(View.VISIBLE);

        mCollBookBean = recordBean.getCollBookBean();
        // The cover is center-cropped and then given 4 dp rounded corners.
        Glide.with(this).load(mCollBookBean.getCover())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(4), 0)))
                .into(mIvBookIcon);

        mTvBookTitle.setText(mCollBookBean.getName());
        mTvBookRecordChapter.setText(String.format("阅读到:%s", recordBean.getReadChapter()));
        mTvBookRecordDateTime.setText(String.format("最近阅读:%s", mCollBookBean.getLastRead()));
    }

    @Override
    public void onRecommendBookList(List<HomeListItem> recommendList) {
        // The book list section is only revealed once recommendations arrive.
        mLayoutBookList.setVisibility(View.VISIBLE);

        HomeMultipleItemAdapter adapter = new HomeMultipleItemAdapter(recommendList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        mRvBookList.setLayoutManager(gridLayoutManager);
        mRvBookList.setFocusable(false);
        mRvBookList.setHasFixedSize(true);
        // Nested scrolling is off so the list does not scroll on its own inside the page.
        mRvBookList.setNestedScrollingEnabled(false);
        mRvBookList.setAdapter(adapter);
    }

    @Override
    public LuckyDrawContract.Presenter bindPresenter() {
        return new LuckyDrawPresenter();
    }

    @Override
    public void onLotteryRemain() {

    }

    @Override
    public void onLotteryConfig() {

    }

    @Override
    public void onLotteryResult() {

    }

    /**
     * Shows either the login button or the account line. The account line shows the phone number,
     * or the nickname passed through DateUtils.safeText when the phone is empty.
     */
    private void setLoginStatus() {
        mIsLogin = UserSession.isLoggedIn();
        if (mIsLogin) {
            mIvLogin.setVisibility(View.GONE);
            mTvLogined.setVisibility(View.VISIBLE);

            ActorBean bean = UserSession.loadUserInfo();
            boolean phoneEmpty = TextUtils.isEmpty(bean.getPhone());
            String displayName = DateUtils.safeText(bean.getNickName());
            mTvLogined.setText(String.format("账号：%s", phoneEmpty ? displayName : bean.getPhone()));
        } else {
            mIvLogin.setVisibility(View.VISIBLE);
            mTvLogined.setVisibility(View.GONE);
        }
    }

    /**
     * Negative progress leaves the bar as it is; at exactly 100 the button text says more ad-free
     * time can be claimed tomorrow.
     */
    private void setVideoProgress() {
        int progress = LotteryManager.getVideoProgress();
        if (progress >= 0) {
            mRangeSeekBar.setProgress(progress);
        }

        if (progress == 100) {
            mTvToVideo.setText("明天继续领免广告时长");
        }
    }

    /**
     * Draws the phone counter as remaining chances out of 10, for example 3 left gives 剩余机会 3/10.
     * A dialog result also applies its prize, while null only refreshes the text.
     */
    private void setLotteryPhone(Lottery lottery) {
        mTvPhoneCount.setText(String.format("剩余机会 %d/%d", LotteryManager.getPhoneLotteryRemain(), 10));
        if (lottery != null) {
            dealWithLottery(lottery);
        }
    }

    /**
     * Same as the phone counter but out of 15; for example, 15 left gives 剩余机会 15/15.
     */
    private void setLotteryReadTime(Lottery lottery) {
        mTvReadTimeCount.setText(String.format("剩余机会 %d/%d", LotteryManager.getReadTimeLotteryRemain(), 15));
        if (lottery != null) {
            dealWithLottery(lottery);
        }
    }

    /**
     * Requires login and then enough reading time, and shows a toast for each failure. The dialog
     * gets the phone ad view, true where the read-time dialog passes false, and setLotteryPhone as
     * its result callback.
     */
    private void showLotteryPhoneDialog() {
        if (!mIsLogin) {
            ToastUtil.show("登录后才可以抽奖哦！");
            return;
        }

        if (!LotteryManager.hasEnoughReadTime()) {
            ToastUtil.show("阅读时长不足！");
            return;
        }

        LotteryDialog dialog = new LotteryDialog(this, mPhoneAdAdapter.getAdView(), true, this::setLotteryPhone);
        dialog.showDialog();
    }

    /**
     * Same login check as the phone draw, but when canDrawReadTimeLottery fails it returns without
     * a toast.
     */
    private void showLotteryReadTimeDialog() {
        if (!mIsLogin) {
            ToastUtil.show("登录后才可以抽奖哦！");
            return;
        }

        if (!LotteryManager.canDrawReadTimeLottery()) {
            return;
        }

        LotteryDialog dialog = new LotteryDialog(this, mReadTimeAdAdapter.getAdView(), false, this::setLotteryReadTime);
        dialog.showDialog();
    }

    /**
     * Opens the reward video screen unless LotteryManager reports the daily ad-free allowance used
     * up; the toast puts that allowance at 120 minutes.
     */
    private void startRewardActivity() {
        if (!LotteryManager.canReceiveAdFreeTime()) {
            ToastUtil.show("今天已领取完120分钟无广告阅读时长！");
            return;
        }

        RewardActivity.startRewardActivity(this, "抽奖活动");
    }

    // Lottery:
    // category: gold, no_ad
    // no_ad 的 value 以分钟计
    private void dealWithLottery(Lottery lottery) {
        String category = lottery.getCategory();
        // A category that matches neither case is ignored, and switching on a null string throws
        // NullPointerException.
        switch (category) {
            case "no_ad": {
                // Minutes become milliseconds; for example, 30 gives 30 × 60 × 1000 = 1,800,000
                // ms. The 1000L makes the last multiplication long.
                long millis = lottery.getValue() * 60 * 1000L;
                AdFreeManager.addAdFreeTime(millis);
                break;
            }
            case "gold": {

                break;
            }
        }
    }
}
