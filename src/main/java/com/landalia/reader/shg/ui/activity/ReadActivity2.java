/*
 * Runs the book reader screen. A RecyclerView shows the pages that PageLoader builds, either as a
 * horizontal pager that snaps one page at a time or as a vertical scroll, and it grows by whole
 * chapters at either end as the reader nears its edges. Chapter lists and chapter text come from
 * the presenter or the book database. The onChapters and onChapterInfo callbacks feed them back
 * into loadCurrentChapterInfo, loadPreChapterInfo and loadNextChapterInfo, which ask the presenter
 * again only when PageLoader has no pages for the wanted chapter. Menus, the chapter drawer and
 * the brightness, font, style and page-mode controls write through to ReadSettingManager or
 * PageLoader, and several of them end in refreshChapter, which rebuilds the current chapter.
 * Lifecycle methods pair each registration with its release, and AdSwitch flips the shared
 * isShowAd flag at runtime.
 */
package com.landalia.reader.shg.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.reader.ReadBottomController;
import com.landalia.reader.shg.ad.reader.TTChapterEndAdapter;
import com.landalia.reader.shg.ad.reader.TTReadMiddleAdapter;
import com.landalia.reader.shg.ad.reader.YLHChapterEndAdapter;
import com.landalia.reader.shg.ad.reader.YLHReadMiddleAdapter;
import com.landalia.reader.shg.ad.tt.TTAdManagerHolder;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.ChapterInfoBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.presenter.contract.ReadContract2;
import com.landalia.reader.shg.ui.adapter.PageStyleAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.widget.page2.PageBottomView;
import com.landalia.reader.shg.widget.page2.ReadPageAdapter;
import com.landalia.reader.shg.widget.page2.ReadRecyclerView;
import com.lxj.xpopup.impl.AttachListPopupView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PopupDefaults;
import unnamed.AdFreeManager;
import unnamed.BookDbHelper;
import unnamed.BrightnessUtil;
import unnamed.ChapterCategoryAdapter;
import unnamed.ClickUtils;
import unnamed.DimenUtil;
import unnamed.LogUtils;
import unnamed.PageLoader;
import unnamed.PageMode;
import unnamed.PageStyle;
import unnamed.ReadChapterPresenter;
import unnamed.ReadSettingManager;
import unnamed.ReadTimeUtil;
import unnamed.SchedulerTransformer;
import unnamed.StatusBarHelper;
import unnamed.TextUtil;
import unnamed.ToastUtil;
import unnamed.TxtPage;

/**
 * Reader view for ReadContract2, backed by the presenter that bindPresenter returns. Most fields
 * are public, and the view fields are filled by ButterKnife from the layout that getContentId
 * names.
 */
public class ReadActivity2 extends BaseMVPActivity<ReadContract2.Presenter> implements ReadContract2.View {
    public static final String TAG               = "ReadActivity";
    /**
     * These status codes go to the presenter with each chapter request and come back in
     * onChapterInfo to choose which loader runs again. No code here sends STATUS_INIT, and it
     * would fall to the default branch there.
     */
    public static final int    STATUS_INIT = 0;
    public static final int    STATUS_CURRENT= 1;
    public static final int    STATUS_PRE= 2;
    public static final int    STATUS_NEXT= 3;
    /**
     * The intent extra holding the CollBookBean to open. initData reads it first and falls back to
     * the saved bookId only when it is absent.
     */
    public  static final String EXTRA_COLL_BOOK   = "extra_coll_book";
    public  static final String EXTRA_SOURCE_ID   = "extra_source_id";
    /**
     * REQUEST_CLOSE_AD is checked in onActivityResult together with a result code of 2. No code
     * here uses REQUEST_MORE_SETTING.
     */
    public static final int REQUEST_MORE_SETTING = 1;
    public static final int REQUEST_CLOSE_AD = 2;

    /****************view****************/
    @BindView(R.id.read_iv_category)
    public ListView      mLvCategory;
    @BindView(R.id.read_tv_category)
    public TextView      mTvCategory;
    @BindView(R.id.read_tv_night_mode)
    public TextView      mTvNightMode;
    @BindView(R.id.read_tv_next_chapter)
    public TextView      mTvNextChapter;
    @BindView(R.id.read_tv_pre_chapter)
    public TextView      mTvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    public SeekBar       mSbChapterProgress;
    @BindView(R.id.read_setting_sb_brightness)
    public SeekBar       mSbBrightness;
    @BindView(R.id.read_ll_bottom_menu)
    public LinearLayout  mLlBottomMenu;
    @BindView(R.id.read_pv_page)
    public ReadRecyclerView mPvPageRv;
    @BindView(R.id.layout_content)
    public RelativeLayout mLayoutContent;
    @BindView(R.id.read_setting_rv_bg)
    public RecyclerView  mRvBg;
    @BindView(R.id.read_page_setting_rb_simulation)
    public RadioButton mRbSimulation;
    @BindView(R.id.read_page_setting_rb_cover)
    public RadioButton mRbCover;
    @BindView(R.id.read_page_setting_rb_slide)
    public RadioButton mRbSlide;
    @BindView(R.id.read_page_setting_rb_scroll)
    public RadioButton mRbScroll;
    @BindView(R.id.read_page_setting_rb_none)
    public RadioButton mRbNone;
    @BindView(R.id.read_page_setting_rg_page_mode)
    public RadioGroup    mRgPageMode;
    @BindView(R.id.read_setting_cb_brightness_auto)
    public CheckBox      mCbBrightnessAuto;
    @BindView(R.id.read_setting_cb_font_default)
    public CheckBox      mCbFontDefault;
    @BindView(R.id.read_dl_slide)
    public DrawerLayout  mDlSlide;
    @BindView(R.id.toolbar)
    public Toolbar mTopMenu;
    @BindView(R.id.read_style_setting_ll_menu)
    public LinearLayout  styleSettingLayout;
    @BindView(R.id.read_page_setting_ll_menu)
    public LinearLayout pageSettingLayout;
    @BindView(R.id.page_other_volume)
    public CheckBox      mScVolume;
    @BindView(R.id.read_tv_style_setting)
    public TextView      mTvStyleSetting;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.read_setting_iv_brightness_plus)
    public ImageView mIvBrightnessPlus;
    @BindView(R.id.read_setting_iv_brightness_minus)
    public ImageView mIvBrightnessMinus;
    @BindView(R.id.read_setting_tv_font_plus)
    public TextView mTvFontPlus;
    @BindView(R.id.read_setting_tv_font_minus)
    public TextView mTvFontMinus;
    @BindView(R.id.read_setting_tv_font)
    public TextView      mTvFont;
    @BindView(R.id.read_tv_page_setting)
    public TextView      mTvPageSetting;
    @BindView(R.id.view_page_bottom)
    public PageBottomView mPageBottomView;
    @BindView(R.id.tv_page_top)
    public TextView mTvPageTop;
    @BindView(R.id.read_ad_bottom)
    public FrameLayout mLayoutBottomAd;
    /**
     * The text of this label also serves as the drawer's order state. When it reads "正序", the
     * drawer list is reversed, so row 0 is the last chapter.
     */
    @BindView(R.id.read_iv_inverted_order)
    public TextView invertedOrder;

    /**
     * Holds the current chapter index, the last page position, the page mode, the colours and the
     * cached chapter pages. The page adapter, the bottom view and every loader method here read
     * and write this one instance.
     */
    public PageLoader             mPageLoader;
    public Animation              mTopInAnim;
    public Animation              mTopOutAnim;
    public Animation              mBottomInAnim;
    public Animation              mBottomOutAnim;
    /**
     * Holds the TxtPage items on screen, which may span the current chapter plus chapters
     * prepended or appended during scrolling. That is why adapter positions are not page numbers
     * within a chapter.
     */
    public ReadPageAdapter  mReadPageAdapter;
    public PageStyleAdapter mPageStyleAdapter;
    public String                 source;
    public ChapterCategoryAdapter mCategoryAdapter;
    /**
     * initData copies settings from here into the fields below once. Later handlers read some
     * values back from the manager directly.
     */
    public ReadSettingManager     mSettingManager;
    public CollBookBean     mCollBook;
    public boolean          isNightMode;
    public boolean          isFullScreen;
    public boolean          isVolumeTurnPage;
    public boolean          isBrightnessAuto;
    /**
     * The brightness slider's progress. The same number is passed to BrightnessUtil.setBrightness
     * and stored in the settings.
     */
    public int              mBrightness;
    /**
     * This field only seeds the font label. From then on, the font buttons parse the label's text
     * to get the current size.
     */
    public int              mTextSize;
    public boolean          isTextDefault;
    public PageStyle        mPageStyle;
    public String           mBookId;
    public PowerManager.WakeLock mWakeLock;
    public View             mFailView;
    public View             mLoadingView;

    /**
     * The three system settings the brightness observer watches. The auto-adjust entry is looked
     * up by its raw key string.
     */
    public final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    public final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    public final Uri BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj");
    /**
     * Guards against registering or unregistering the brightness observer twice across onStart and
     * onStop.
     */
    public boolean isRegistered;
    /**
     * Created once in initReadPageAndAd. It picks the current page in getRvCurrentPosition and
     * does the paged flips. In scroll mode it is detached from the list.
     */
    public SnapHelper mSnapHelper;

    /**
     * 亮度观察者
     */
    public ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        // The platform may call this one-argument form. Forwarding a null uri matches none of the
        // three URIs, so such calls only log.
        @Override
        public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            if (selfChange) {
                return;
            }
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                LogUtils.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtil.isAutoBrightness(ReadActivity2.this)) {
                LogUtils.d(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtil.setBrightness(ReadActivity2.this, BrightnessUtil.getScreenBrightness(ReadActivity2.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtil.isAutoBrightness(ReadActivity2.this)) {
                LogUtils.d(TAG, "亮度模式为自动模式 值改变");
                BrightnessUtil.applyAutoBrightness(ReadActivity2.this);
            } else {
                LogUtils.d(TAG, "亮度调整 其他");
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_read2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取页面的配置参数
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        // If the intent has no book but a saved state exists, the book is reloaded from the
        // database by the id that onSaveInstanceState stored. If neither source gives a book,
        // mBookId stays null.
        if (mCollBook == null && savedInstanceState != null) {
            String bookId = savedInstanceState.getString("bookId");
            if(bookId != null) {
                mCollBook = BookDbHelper.getInstance().getCollBook(bookId);
            }
        }
        if(mCollBook != null) {
            mBookId = mCollBook.getBookId();
        }
        source = getIntent().getStringExtra(EXTRA_SOURCE_ID);
        mSettingManager = ReadSettingManager.getInstance();
        isNightMode = mSettingManager.isNightMode();
        isFullScreen = mSettingManager.isFullScreen();
        isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        mBrightness = mSettingManager.getBrightness(BrightnessUtil.getScreenBrightness(this));
        mTextSize = mSettingManager.getTextSize();
        isTextDefault = mSettingManager.isTextDefault();
        mPageStyle = mSettingManager.getPageStyle();
        // isShowAd starts from the ad-free state at launch. AdSwitch changes it later when that
        // state changes.
        isShowAd = AdFreeManager.shouldShowAd();
    }


    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initWidget() {
        super.initWidget();

        initReadPageAndAd();

        // With the drawer locked closed, edge swipes cannot open it, so they cannot clash with
        // page swipes. Only the category button opens it, through openDrawer, which the lock does
        // not block.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
        // 初始化当前设置的信息
        mSbBrightness.setProgress(mBrightness);
        // Stored as text because the font buttons read the current size back from this label.
        mTvFont.setText(mTextSize+"");
        mCbFontDefault.setChecked(isTextDefault);
        mCbBrightnessAuto.setChecked(isBrightnessAuto);

        // 目录侧滑
        mCategoryAdapter = new ChapterCategoryAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
        mLvCategory.setFastScrollEnabled(true);

        // Creates mPageStyleAdapter. The click listener set in initClick needs that adapter to
        // exist.
        initPageStyle();
        // Runs after setPageModeAdapter has already narrowed the loader's mode to SCROLL or SLIDE,
        // so only one of those two buttons ends up checked.
        initPageMode();
        toggleNightMode();
        // 设置背景
        mLayoutContent.setBackgroundColor(mPageLoader.backgroundColor);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction("read_time_receiver");
        registerReceiver(mReceiver, intentFilter);
        // Applies the saved brightness to this window at startup, either the automatic level or
        // the stored manual value.
        if (mSettingManager.isBrightnessAuto()) {
            BrightnessUtil.applyAutoBrightness(this);
        } else {
            BrightnessUtil.setBrightness(this, mSettingManager.getBrightness(BrightnessUtil.getScreenBrightness(this)));
        }
        //初始化屏幕常亮类
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");

        // setUpToolbar makes the status bar transparent, so the toolbar is padded down by its
        // height to keep its content below it.
        mTopMenu.setPadding(0, DimenUtil.getStatusBarHeight(), 0, 0);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void initClick() {
        super.initClick();

        mIvMenu.setOnClickListener(v -> {
            showMenuPopWindow();
        });

        // The slider's range is one chapter, from 0 to pageCount - 1, but the adapter may hold
        // several chapters. So a drag is applied as a move relative to the current adapter
        // position. For example, if the drag starts at 3 and ends at 7 while the list shows
        // position 40, it scrolls to 44.
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int startProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (progress != startProgress) {
                    int currentPosition = getRvCurrentPosition();
                    scrollToPosition(currentPosition + progress - startProgress);
                }
            }
        });
        //打开目录
        mTvCategory.setOnClickListener(v -> {
            // The drawer is positioned only when it has rows and a page is on screen. In reversed
            // order, chapter n sits at row count - n - 1; with 50 chapters, chapter 3 is row 46.
            if (mCategoryAdapter.getCount() > 0) {
                TxtPage currentPage = getCurrentPage();
                if(currentPage == null){
                    return;
                }
                int currentChapter = currentPage.chapterIndex;
                if ("正序".equals(invertedOrder.getText())) {
                    mLvCategory.setSelection(mCategoryAdapter.getCount() - currentChapter - 1);
                } else {
                    mLvCategory.setSelection(currentChapter);
                }

            }
            // The menu is open while this button is pressed, so toggleMenu hides it before the
            // drawer slides in.
            toggleMenu();
            mDlSlide.openDrawer(Gravity.START);
        });

        //日夜间模式的点击
        mTvNightMode.setOnClickListener(v -> {
            styleSettingLayout.setVisibility(View.GONE);
            pageSettingLayout.setVisibility(View.GONE);
            // The loader gets the new mode first. The chapter is then rebuilt so the pages redraw,
            // and the container and title copy the loader's colours, which by then match the new
            // mode.
            if (isNightMode) {
                isNightMode = false;
            } else {
                isNightMode = true;
            }
            mPageLoader.setNightMode(isNightMode);
            toggleNightMode();
            refreshChapter();
            mLayoutContent.setBackgroundColor(mPageLoader.backgroundColor);
            mTvPageTop.setTextColor(mPageLoader.textColor);

        });

        mTvStyleSetting.setOnClickListener(v -> {
            // The style and page-setting panels are mutually exclusive. Opening either one hides
            // the other.
            if (styleSettingLayout.getVisibility() == View.VISIBLE) {
                styleSettingLayout.setVisibility(View.GONE);

            } else {
                styleSettingLayout.setVisibility(View.VISIBLE);
            }
            pageSettingLayout.setVisibility(View.GONE);
        });

        mTvPageSetting.setOnClickListener(v -> {
            if (pageSettingLayout.getVisibility() == View.VISIBLE) {
                pageSettingLayout.setVisibility(View.GONE);
            } else {
                pageSettingLayout.setVisibility(View.VISIBLE);
            }
            styleSettingLayout.setVisibility(View.GONE);
        });

        mTvPreChapter.setOnClickListener(v -> {
            // Repeated fast taps are dropped. skipToChapter ignores an index outside the chapter
            // list, so pressing "previous" on chapter 0 or "next" on the last chapter does
            // nothing.
            if (ClickUtils.isFastClick()) return;
            TxtPage currentPage = getCurrentPage();
            if(currentPage == null){
                return;
            }
            skipToChapter(currentPage.chapterIndex - 1);
        });

        mTvNextChapter.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            TxtPage currentPage = getCurrentPage();
            if(currentPage == null){
                return;
            }
            skipToChapter(currentPage.chapterIndex + 1);
        });

        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            // The drawer closes before loading. The tapped row is converted back to a chapter
            // index before the jump.
            mDlSlide.closeDrawer(Gravity.START);
            // While the list is reversed ("正序"), row 0 is the last chapter.
            skipToChapter("正序".equals(invertedOrder.getText()) ? mCategoryAdapter.getCount() - position - 1 : position);
        });

        invertedOrder.setOnClickListener(v -> {
            // Only the drawer's copy of the list is reversed, so the book's chapter order is
            // unaffected.
            if (mCollBook.getBookChapters() != null) {
                // Reverses the drawer's own copy of the chapter list; the book's list, which the
                // loader and presenter index by chapter, keeps its order. The label is then swapped
                // to describe the state the next press will produce.
                Collections.reverse(mCategoryAdapter.chapters);
                mCategoryAdapter.notifyDataSetChanged();
                // Going to natural order, the chapter index is the row. Going to reversed order,
                // the row is count - chapter - 1 and the list scrolls to the top. For example,
                // chapter 10 of 50 becomes row 39.
                int chapter = mPageLoader.getChapterIndex();
                if ("正序".equals(invertedOrder.getText())) {
                    invertedOrder.setText("倒序");
                    mCategoryAdapter.setSelectedPosition(chapter);
                    mLvCategory.setSelection(chapter);
                } else {
                    invertedOrder.setText("正序");
                    mCategoryAdapter.setSelectedPosition(mCategoryAdapter.getCount() - chapter - 1);
                    mLvCategory.setSelection(0);
                }
            }
        });

        // Clearing the auto checkbox fires its listener, which applies the slider value before
        // this step. A step of 10 that would drop below 0 is skipped, so from 5 the minus button
        // does nothing and never reaches 0.
        mIvBrightnessMinus.setOnClickListener(v -> {
            if (mCbBrightnessAuto.isChecked()) {
                mCbBrightnessAuto.setChecked(false);
            }
            int progress = mSbBrightness.getProgress();
            progress -= 10;
            if (progress < 0) {
                return;
            }
            mSbBrightness.setProgress(progress);
            BrightnessUtil.setBrightness(this, progress);
            mSettingManager.setBrightness(progress);
        });
        // Mirrors the minus button, with the top bound set by the slider's max. With max 255 and
        // progress 250, the step to 260 is skipped.
        mIvBrightnessPlus.setOnClickListener(v -> {
            if (mCbBrightnessAuto.isChecked()) {
                mCbBrightnessAuto.setChecked(false);
            }
            int progress = mSbBrightness.getProgress();
            progress += 10;
            if(progress > mSbBrightness.getMax()){
                return;
            }
            mSbBrightness.setProgress(progress);
            BrightnessUtil.setBrightness(this, progress);
            mSettingManager.setBrightness(progress);
        });

        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mCbBrightnessAuto.isChecked()) {
                    mCbBrightnessAuto.setChecked(false);
                }
                BrightnessUtil.setBrightness(ReadActivity2.this, progress);
                mSettingManager.setBrightness(progress);
            }
        });

        // When checked, the window takes the system brightness value. When unchecked, it takes the
        // slider's value. Either way the choice is saved, and initWidget reads it back on the next
        // launch.
        mCbBrightnessAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                int bl = BrightnessUtil.getScreenBrightness(ReadActivity2.this);
                BrightnessUtil.setBrightness(ReadActivity2.this, bl);
            } else {
                BrightnessUtil.setBrightness(ReadActivity2.this, mSbBrightness.getProgress());
            }
            mSettingManager.setBrightnessAuto(isChecked);
        });

        mTvFontMinus.setOnClickListener(v -> {
            // Unchecking the default-size box fires its listener, which acts only when the box is
            // checked, so this does not reset the size.
            if (mCbFontDefault.isChecked()) {
                mCbFontDefault.setChecked(false);
            }

            // The size is read back from the label and stepped by 2. It is rejected below
            // dpToPx(10), so the limit is in pixels: on a density of 3, the floor is 30.
            int fontSize = Integer.valueOf(mTvFont.getText().toString()) - 2;
            if(fontSize < DimenUtil.dpToPx(10)){
                return;
            }
            mTvFont.setText(fontSize + "");
            mPageLoader.setFontSize(fontSize);
            refreshChapter();
        });
        mTvFontPlus.setOnClickListener(v -> {
            if (mCbFontDefault.isChecked()) {
                mCbFontDefault.setChecked(false);
            }
            // The ceiling is dpToPx(30) pixels, for example 90 on a density of 3. A step past it
            // is ignored, and the label keeps the old value.
            int fontSize = Integer.valueOf(mTvFont.getText().toString()) + 2;
            if(fontSize > DimenUtil.dpToPx(30)){
                return;
            }
            mTvFont.setText(fontSize + "");
            mPageLoader.setFontSize(fontSize);
            refreshChapter();
        });

        mCbFontDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only checking the box does anything. It sets the label and the loader to
            // DEFAULT_TEXT_SIZE and rebuilds the chapter. Unchecking leaves the current size in
            // place.
            if(isChecked){
                int fontSize = ReadSettingManager.DEFAULT_TEXT_SIZE;
                mTvFont.setText(fontSize + "");
                mPageLoader.setFontSize(fontSize);
                refreshChapter();
            }
        });

        mPageStyleAdapter.setOnItemClickListener((view, pos) -> {
            // The tapped position indexes PageStyle.values(), so the order of the swatches built
            // in initPageStyle must match the enum order.
            mPageLoader.setPageStyle(PageStyle.values()[pos]);
            refreshChapter();
            mLayoutContent.setBackgroundColor(mPageLoader.backgroundColor);
            mTvPageTop.setTextColor(mPageLoader.textColor);
        });

        mRgPageMode.setOnCheckedChangeListener((group, checkedId) -> {
            // An unknown button id falls back to SIMULATION.
            PageMode pageMode;
            switch (checkedId) {
                case R.id.read_page_setting_rb_simulation:
                    pageMode = PageMode.SIMULATION;
                    break;
                case R.id.read_page_setting_rb_cover:
                    pageMode = PageMode.COVER;
                    break;
                case R.id.read_page_setting_rb_slide:
                    pageMode = PageMode.SLIDE;
                    break;
                case R.id.read_page_setting_rb_none:
                    pageMode = PageMode.NONE;
                    break;
                case R.id.read_page_setting_rb_scroll:
                    pageMode = PageMode.SCROLL;
                    break;
                default:
                    pageMode = PageMode.SIMULATION;
                    break;
            }
            // Volume keys step the list one position at a time, so volume paging is turned off and
            // saved when scroll mode is chosen.
            if (pageMode == PageMode.SCROLL) {
                isVolumeTurnPage = false;
                mScVolume.setChecked(false);
                mSettingManager.setVolumeTurnPage(isVolumeTurnPage);
            }

            // setPageModeAdapter reads the mode back from mSettingManager rather than from
            // pageMode. The choice therefore reaches the list only through what setPageMode
            // stores.
            mPageLoader.setPageMode(pageMode);
            setPageModeAdapter(true);
        });

        mScVolume.setOnClickListener(v -> {
            // A click has already flipped the checkbox, so its state is set again below from
            // isVolumeTurnPage. In scroll mode it is forced off and a toast explains why.
            if (mRbScroll.isChecked()) {
                ToastUtil.show("滚动翻页模式 不支持");
            }
            if(mRbScroll.isChecked() || isVolumeTurnPage){
                isVolumeTurnPage = false;
            }else{
                isVolumeTurnPage = true;
            }
            mScVolume.setChecked(isVolumeTurnPage);
            mSettingManager.setVolumeTurnPage(isVolumeTurnPage);

        });
    }

    /**
     * Builds PageLoader with the measured height of the middle ad slot and the ad flag. It
     * attaches the four ad adapters before prepare(), then creates the page adapter, the snap
     * helper, the list layout and the paging listeners.
     */
    private void initReadPageAndAd() {
        // 获取广告宽度
        int width = DimenUtil.getScreenWidthDp(App.getAppContext()) - 30;
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        // 初始化阅读页
        mPageLoader = new PageLoader(mCollBook,measureMiddleAdHeight(),isShowAd);
        // 广告加载初始化
        mPageLoader.ttMiddleAdapter = new TTReadMiddleAdapter(this, ttAdNative, width);
        mPageLoader.ylhMiddleAdapter = new YLHReadMiddleAdapter(this);
        mPageLoader.ttChapterEndAdapter = new TTChapterEndAdapter(this, ttAdNative, width);
        mPageLoader.ylhChapterEndAdapter = new YLHChapterEndAdapter(this);
        mPageLoader.prepare();

        mTvPageTop.setTextColor(mPageLoader.textColor);
        mPageBottomView.setPageLoader(mPageLoader);
        // 阅读页初始化
        mReadPageAdapter = new ReadPageAdapter(mPageLoader);
        // A zero change duration makes notifyItemChanged swap a page instantly instead of
        // cross-fading.
        mPvPageRv.getItemAnimator().setChangeDuration(0);

        // Must exist before setPageModeAdapter, which attaches it in paged mode and detaches it in
        // scroll mode.
        mSnapHelper = new PagerSnapHelper();
        setPageModeAdapter(false);

        mReadBottomController = new ReadBottomController(this, ttAdNative);

        // 阅读页处理
        mReadPageAdapter.setUpFetchEnable(true);
        mReadPageAdapter.setStartUpFetchPosition(2);
        mReadPageAdapter.setUpFetchListener(() -> {
            mReadPageAdapter.setUpFetching(true);
            mPvPageRv.postDelayed(this::loadPreChapterInfo, 300);
        });
        // Reaching the end appends the next chapter, or ends load-more after the last one.
        mReadPageAdapter.setOnLoadMoreListener(this::loadNextChapterInfo, mPvPageRv);
        mPvPageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Each scroll-state change copies the current page's chapter and page index into the
            // loader. onPause records that page, and refreshChapter reopens the chapter at it.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                TxtPage currentPage = getCurrentPage();
                if (currentPage != null) {
                    onScrollMode(currentPage);
                    mPageLoader.setChapterIndex(currentPage.chapterIndex);
                    mPageLoader.lastPagePosition = currentPage.pageIndex;
                }
            }
        });
        mReadPageAdapter.setListener(new ReadPageAdapter.TapListener() {
            @Override
            public void onOtherTap() {
                toggleMenu();
            }

            @Override
            public void onCenterTap() {
                if (mPageLoader.isScrollMode()) {
                    toggleMenu();
                } else {
                    hideReadMenu();
                    snapScroll();
                }
            }
        });
    }


    @Override
    public void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);

        if(mCollBook != null) {
            toolbar.setTitle(TextUtil.ensureNotNull(mCollBook.getName()));
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->{
            toggleMenu();
            showAlertDialog();
        });
        StatusBarHelper.setTransparentStatusBar(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();

        loadBook();
        sendEvent(6,source,mBookId);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerBrightObserver();
        ReadTimeUtil.INSTANCE.recordRead();
        requestBottomAdView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the release in onPause.
        mWakeLock.acquire();
        //隐藏StatusBar
        hideSystemBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWakeLock.release();
        // Records the page at the current snap position as the reading position while the reader
        // leaves the foreground.
        mPageLoader.recordPage(mReadPageAdapter.getItem(getRvCurrentPosition()));
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBrightObserver();
        ReadTimeUtil.INSTANCE.save();
        if (mReadBottomController != null) {
            mReadBottomController.stop();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // 检验是否处于阅读状态
        if(mTopMenu.getVisibility() == View.VISIBLE){
            toggleMenu();
            return;
        }
        if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }
        showAlertDialog();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initWidget. It hands the ad view currently in the container
        // to the controller for disposal and releases the loader before the base teardown.
        unregisterReceiver(mReceiver);
        if(mReadBottomController != null) {
            mReadBottomController.destroy(mLayoutBottomAd.getChildAt(0));
        }
        if (mPageLoader != null) {
            mPageLoader.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the book id so initData can reload the book from the database when the intent
        // lacks it.
        super.onSaveInstanceState(outState);
        outState.putString("bookId", mBookId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ads are turned off only for REQUEST_CLOSE_AD with a result code of 2. Any other result
        // leaves them as they are.
        if(requestCode == REQUEST_CLOSE_AD && resultCode == 2) {
            closeShowAd();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The setting is read fresh on each key press. Once enabled, a volume key returns true
        // even when the target page is out of range, so it never changes the volume. In that case
        // the scroll is skipped.
        boolean isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        switch (keyCode){
            case KeyEvent.KEYCODE_MENU:{
                //主菜单
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN:{
                //音量减
                if(isVolumeTurnPage) {
                    smoothScrollToPosition(getRvCurrentPosition() + 1);
                    return true;
                }
                break;
            }

            case KeyEvent.KEYCODE_VOLUME_UP:{
                //音量加
                if(isVolumeTurnPage) {
                    smoothScrollToPosition(getRvCurrentPosition() - 1);
                    return true;
                }
                break;
            }

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public ReadContract2.Presenter bindPresenter() {
        return new ReadChapterPresenter();
    }

    @Override
    public void onChapters(List<BookChapterBean> chapters) {
        LogUtils.i("onChapters:"+chapters.size());
        mPageLoader.getCollBook().setBookChapters(chapters,false);
        mCategoryAdapter.refreshChapters(chapters, mPageLoader.getChapterIndex());
        loadCurrentChapterInfo();
        BookDbHelper.getInstance().saveBookChaptersAsync(chapters);
    }

    @Override
    public void onChapterInfo(ChapterInfoBean chapterInfo, int status) {
        LogUtils.i("onChapterInfo");
        // The status routes back to the loader that asked, so it can now take the pages from
        // mPageLoader. STATUS_INIT and STATUS_CURRENT both fall to the default.
        switch (status){
            case STATUS_PRE:
                loadPreChapterInfo();
                break;
            case STATUS_NEXT:
                loadNextChapterInfo();
                break;
            default:
                loadCurrentChapterInfo();
        }
        // Both paging flags are cleared whatever the status was, so a fetch that ended in some
        // other branch cannot leave the adapter waiting.
        mReadPageAdapter.setUpFetching(false);
        mReadPageAdapter.loadMoreComplete();

    }

    @Override
    public void showError() {
        if (mReadPageAdapter.getItemCount() <= 1) {
            mReadPageAdapter.setEmptyView(getFailView());
        }
    }

    @Override
    public void complete() {

    }

    private TxtPage getCurrentPage() {
        // Callers treat a null result as "no page on screen" and stop.
        int currentPosition = getRvCurrentPosition();
        return mReadPageAdapter.getItem(currentPosition);
    }

    private void skipToChapter(int chapter) {
        // Out-of-range chapters are ignored. The chapter opens at its first page because
        // lastPagePosition is reset to 0.
        if(chapter < 0 || chapter >= mCollBook.getBookChapters().size()){
            return;
        }
        mPageLoader.setChapterIndex(chapter);
        mPageLoader.lastPagePosition = 0;
        loadCurrentChapterInfo();
    }

    private void showMenuPopWindow() {
        // Shows a four-item menu attached to the menu icon. Each position opens a different
        // screen, and the two report items differ only in the type code passed.
        PopupDefaults.Builder builder = new PopupDefaults.Builder(this);
        builder.setTargetView(mIvMenu);
        builder.setDismissOnTouchOutside(false);
        builder.setMaxHeight(DimenUtil.dpToPx(20));
        AttachListPopupView attachListPopupView = builder.showAttachList(new String[]{"书籍详情", "分享本书", "章节纠错",
                        "投诉举报"}, new int[]{R.drawable.book_detail, R.drawable.book_share, R.drawable.book_error
                        , R.drawable.book_inform},
                (position, text) -> {
                    switch (position) {
                        case 0:
                            BookDetailActivity.startActivity(this, mBookId);
                            break;
                        // 分享本书
                        case 1:
                            BookShareActivity.startActivity(this, mCollBook);
                            break;
                        case 2:
                            BookReportActivity.startActivity(this, mBookId, 1);
                            break;
                        case 3:
                            BookReportActivity.startActivity(this, mBookId, 2);
                            break;
                        default:
                            break;
                    }
                });
        attachListPopupView.bindItemLayout(R.layout.item_feedback_menu);
        attachListPopupView.show();
    }

    private void loadBook() {
        // Shows the loading view first. Collected or in-read books that are flagged for update and
        // not local reload the list from the network. Otherwise the list in memory is used if the
        // drawer is filled, then the database, and the network only when the database has no
        // chapters. Books that are neither collected nor in read always go to the network.
        mReadPageAdapter.setEmptyView(getLoadingView());
        // 请求网络
        if (mCollBook.isCollected() || mCollBook.isInRead()) { //如果是已收藏的，判断是否需要刷新
            if (mCollBook.isUpdate() && !mCollBook.isLocal()) {
                mPresenter.loadChapters(mBookId);
            } else {// 从数据库获取章节数据
                // 判断目录章节大小是否正确（或是否存在）
                if (mCollBook.getBookChapters() != null && !mCollBook.getBookChapters().isEmpty() && mCategoryAdapter.getCount() > 0) {
                    loadCurrentChapterInfo();
                } else {
                    addDisposable(BookDbHelper.getInstance()
                            .getBookChapters(mBookId)
                            .compose(SchedulerTransformer::applySchedulers)
                            .subscribe((list, throwable) -> {
                                if(list != null && !list.isEmpty()) {
                                    mPageLoader.getCollBook().setBookChapters(list,false);
                                    mCategoryAdapter.refreshChapters(list, mPageLoader.getChapterIndex());
                                    loadCurrentChapterInfo();
                                }else{
                                    mPresenter.loadChapters(mBookId);
                                }
                                LogUtils.e(throwable);
                            }));
                }
            }
        } else {
            mPresenter.loadChapters(mBookId);
        }
    }

    private void loadCurrentChapterInfo() {
        // Replaces the adapter's data with the current chapter alone. If PageLoader has no pages
        // yet, it asks the presenter with STATUS_CURRENT, and onChapterInfo calls this again when
        // the pages arrive.
        int chapterIndex = mPageLoader.getChapterIndex();
        LogUtils.i("loadCurrentChapterInfo:"+chapterIndex);
        List<TxtPage> chapterPages = mPageLoader.getChapterPages(chapterIndex);
        if (chapterPages != null && !chapterPages.isEmpty()) {
            if(mInit) {
                // On a first or refreshed load, the saved page is restored but clamped to the
                // chapter. For example, saved page 12 in an 8-page chapter opens page 7.
                int position = Math.min(mPageLoader.lastPagePosition, chapterPages.size() - 1);
                setChapterProgress(chapterPages.get(position));
                mPageLoader.refreshPages();
                mReadPageAdapter.setNewData(chapterPages);
                scrollToPosition(position);
                mInit = false;
                onScrollMode(chapterPages.get(position));
            }else{
                // Chapter jumps always open at page 0 and reset the slider to that page.
                setChapterProgress(chapterPages.get(0));
                scrollToPosition(0);
                mPageLoader.refreshPages();
                mReadPageAdapter.setNewData(chapterPages);
            }
        } else {
            mPresenter.loadChapterInfo(mBookId,mPageLoader.getCollBook().getBookChapters(), chapterIndex,STATUS_CURRENT );
        }
    }

    /**
     * True until a chapter has been shown at its saved page. refreshChapter sets it again so that
     * rebuilds keep the reader's place.
     */
    public boolean mInit = true;

    private void loadPreChapterInfo() {
        // The chapter before the first adapter item is prepended. When it is not cached, it is
        // requested with STATUS_PRE. Before chapter 0 the index is -1 and no request is made.
        TxtPage firstPage = mReadPageAdapter.getItem(0);
        if (firstPage == null) {
            return;
        }
        int preChapterIndex = firstPage.chapterIndex - 1;
        LogUtils.i("loadPreChapterInfo:"+preChapterIndex);
        List<TxtPage> preChapterPages = mPageLoader.getChapterPages(preChapterIndex);
        if (preChapterPages != null && !preChapterPages.isEmpty()) {
            mReadPageAdapter.addData(0,preChapterPages);
            mReadPageAdapter.setUpFetching(false);
        }else if(preChapterIndex >= 0){
            mPresenter.loadChapterInfo(mBookId,mPageLoader.getCollBook().getBookChapters(),preChapterIndex, STATUS_PRE);
        }
    }

    private void loadNextChapterInfo() {
        // The chapter after the last adapter item is appended. When it is not cached and exists,
        // it is requested with STATUS_NEXT. Past the last chapter, load-more is ended for good.
        TxtPage lastPage = mReadPageAdapter.getItem(mReadPageAdapter.getData().size() - 1);
        if (lastPage == null) {
            return;
        }
        int nextChapterIndex = lastPage.chapterIndex + 1;
        LogUtils.i("loadNextChapterInfo:"+nextChapterIndex);
        List<TxtPage> nextChapterPages = mPageLoader.getChapterPages(nextChapterIndex);
        if (nextChapterPages != null && !nextChapterPages.isEmpty()) {
            mReadPageAdapter.addData(nextChapterPages);
            mReadPageAdapter.loadMoreComplete();
        }else if (nextChapterIndex < mPageLoader.getCollBook().getBookChapters().size()) {
            mPresenter.loadChapterInfo(mBookId,mPageLoader.getCollBook().getBookChapters(),nextChapterIndex, STATUS_NEXT);
        }else{
            mReadPageAdapter.loadMoreEnd();
        }
    }

    private void onScrollMode(TxtPage txtPage) {
        // The header and footer views update only in scroll mode, because setPageModeAdapter hides
        // them in paged mode.
        if (mPageLoader.isScrollMode()) {
            mTvPageTop.setText(txtPage.title);
            mPageBottomView.setTxtPage(txtPage);
        }
    }

    private void setChapterProgress(TxtPage txtPage) {
        // A null page is ignored. The max is clamped to 0 so that a page count of 0 cannot make it
        // negative; an 8-page chapter gives a range of 0 to 7.
        if(txtPage != null) {
            mSbChapterProgress.setMax(Math.max(0, txtPage.pageCount - 1));
            mSbChapterProgress.setProgress(txtPage.pageIndex);
        }
    }

    private void refreshChapter() {
        // Rebuilds the current chapter at the loader's last page position rather than at page 0.
        mInit = true;
        loadCurrentChapterInfo();
    }

    private void refreshCurrentPageWithoutAd() {
        TxtPage currentPage = getCurrentPage();
        if(currentPage == null) return;
        switch (currentPage.getItemType()) {
            case 0:
            case -4:
            case -5:
                mReadPageAdapter.notifyItemChanged(getRvCurrentPosition());
                break;
        }
    }

    private void scrollToPosition(int position) {
        // Out-of-range positions are ignored, including the -1 and past-the-end values that the
        // relative jumps above can produce.
        if(position >=0 && position < mReadPageAdapter.getItemCount()) {
            mPvPageRv.scrollToPosition(position);
        }
    }

    private void smoothScrollToPosition(int position) {
        if(position >=0 && position < mReadPageAdapter.getItemCount()) {
            mPvPageRv.smoothScrollToPosition(position);
        }
    }

    private View getFailView() {
        // Inflated once and reused. Its reload button restarts the whole loadBook chain.
        if (mFailView == null) {
            mFailView = LayoutInflater.from(this)
                    .inflate(R.layout.view_load_fail, null);
            mFailView.findViewById(R.id.tv_reload)
                    .setOnClickListener(v -> loadBook());
        }
        return mFailView;
    }

    private View getLoadingView() {
        // Inflated once and reused each time loadBook shows it as the empty view.
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(this)
                    .inflate(R.layout.view_loading_new, null);
        }
        return mLoadingView;
    }

    private int getRvCurrentPosition() {
        // The current page is the child the snap helper would settle on. It returns 0 when no
        // child is found and -1 when the helper, list or layout manager is missing.
        if(mSnapHelper != null && mPvPageRv != null && mPvPageRv.getLayoutManager() != null) {
            View currentSnapView = mSnapHelper.findSnapView(mPvPageRv.getLayoutManager());
            if(currentSnapView == null)return 0;
            return mPvPageRv.getChildAdapterPosition(currentSnapView);
        }
        return -1;
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : "";
            // Only ACTION_TIME_TICK, which the system sends once a minute, re-checks whether ads
            // should show. The other registered actions reach this receiver but are not acted on.
            if (!Intent.ACTION_BATTERY_CHANGED.equals(action) && Intent.ACTION_TIME_TICK.equals(action)) {
                AdSwitch.checkAdState(mAdSwitch);
            }
        }
    };

    private void registerBrightObserver() {
        // Any earlier registration is removed before the three URIs are registered, so
        // notifications cannot be doubled. Failures are logged rather than thrown.
        try {
            if (mBrightObserver != null && !isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable t) {
            LogUtils.e(TAG, "register mBrightObserver error! " + t);
        }
    }

    private void unregisterBrightObserver() {
        // Removes all three registrations in one call and clears the flag so the next onStart can
        // register again.
        try {
            if (mBrightObserver != null && isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable t) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! " + t);
        }
    }

    private void hideReadMenu() {
        // Hides the system bars every time, but toggles the menu only when it is showing, so it
        // never opens it by mistake.
        hideSystemBar();
        if(mTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu();
        }
    }

    private void hideSystemBar() {
        //隐藏状态栏
        StatusBarHelper.hideStatusBar(this);
        //隐藏虚拟按钮
        StatusBarHelper.hideNavigationBar(this);
    }

    private void setPageModeAdapter(boolean isRefresh){
        // Only two list layouts exist. A saved mode of SCROLL scrolls vertically, and every other
        // mode, such as COVER, becomes a horizontal SLIDE pager. Setting the adapter again rebinds
        // the pages, and isRefresh also rebuilds the chapter.
        PageMode pageMode = mSettingManager.getPageMode();
        if(pageMode == PageMode.SCROLL){
            mPageLoader.pageMode = pageMode;
        }else {
            mPageLoader.pageMode = PageMode.SLIDE;
        }
        switch (mPageLoader.pageMode){
            case SCROLL:
                mTvPageTop.setVisibility(View.VISIBLE);
                mPageBottomView.setVisibility(View.VISIBLE);
                // Detaches the snap helper so vertical scrolling is not snapped page by page.
                destroyCallbacks();
                mPvPageRv.setLayoutManager(new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return super.canScrollVertically();
                    }
                });
                mPvPageRv.setAdapter(mReadPageAdapter);
                break;
            default:
                mTvPageTop.setVisibility(View.GONE);
                mPageBottomView.setVisibility(View.GONE);
                mPvPageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return super.canScrollHorizontally();
                    }
                });
                // 初始化SnapHelper处理翻页模式
                mSnapHelper.attachToRecyclerView(mPvPageRv);
                mPvPageRv.setAdapter(mReadPageAdapter);

                break;
        }
        if(isRefresh) {
            refreshChapter();
        }

    }

    private void destroyCallbacks(){
        // The helper's private destroyCallbacks is reached by reflection to remove its scroll and
        // fling listeners. Reflection errors are logged, and the helper then stays attached.
        try {
                Method method = SnapHelper.class.getDeclaredMethod("destroyCallbacks");
                method.setAccessible(true);
                method.invoke(mSnapHelper);

                // Clearing the private mRecyclerView field matters because attachToRecyclerView
                // returns early when passed the list it already holds. Without this, a later
                // switch back to paged mode would not reinstall the snapping.
                Field mRecyclerView = SnapHelper.class.getDeclaredField("mRecyclerView");
                mRecyclerView.setAccessible(true);
                mRecyclerView.set(mSnapHelper, null);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void snapScroll(){
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mPvPageRv.getLayoutManager();
            // createScroller is protected in PagerSnapHelper, so it is reached by reflection.
            // The cast above holds because setPageModeAdapter only ever installs
            // LinearLayoutManager.
            Method method = PagerSnapHelper.class.getDeclaredMethod("createScroller", RecyclerView.LayoutManager.class);
            method.setAccessible(true);
            RecyclerView.SmoothScroller smoothScroller = (RecyclerView.SmoothScroller)method.invoke(mSnapHelper,mPvPageRv.getLayoutManager());

            if(smoothScroller == null){
                return;
            }
            // Flips forward from the first visible item. For example, with 12 showing, the
            // scroller targets 13.
            final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < mReadPageAdapter.getItemCount()) {
                smoothScroller.setTargetPosition(firstVisibleItemPosition + 1);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void initPageStyle(){
        // 阅读页背景色列表
        List<Drawable> pageStyles = new ArrayList<>();
        pageStyles.add(getDrawable(R.color.nb_read_bg_1));
        pageStyles.add(getDrawable(R.color.nb_read_bg_2));
        pageStyles.add(getDrawable(R.color.nb_read_bg_3));
        pageStyles.add(getDrawable(R.color.nb_read_bg_4));
        pageStyles.add(getDrawable(R.color.nb_read_bg_5));
        pageStyles.add(getDrawable(R.color.nb_read_bg_6));
        pageStyles.add(getDrawable(R.color.nb_read_bg_7));
        pageStyles.add(getDrawable(R.color.nb_read_bg_8));
        pageStyles.add(getDrawable(R.color.nb_read_bg_9));

        mPageStyleAdapter = new PageStyleAdapter();
        mRvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvBg.setAdapter(mPageStyleAdapter);
        mPageStyleAdapter.refreshItems(pageStyles);
        mPageStyleAdapter.setPageStyle(mPageStyle);
    }

    private void initPageMode(){
        // Mirrors the loader's mode into the radio group and the volume checkbox into its saved
        // state.
        switch (mPageLoader.pageMode) {
            case SIMULATION:
                mRbSimulation.setChecked(true);
                break;
            case COVER:
                mRbCover.setChecked(true);
                break;
            case SLIDE:
                mRbSlide.setChecked(true);
                break;
            case NONE:
                mRbNone.setChecked(true);
                break;
            case SCROLL:
                mRbScroll.setChecked(true);
                break;
            default:
                break;
        }
        mScVolume.setChecked(isVolumeTurnPage);
    }

    private void toggleMenu() {
        // When hiding, each out animation starts before the view is set to GONE. When showing, the
        // view is made visible first, and the slider is synced to the page on screen.
        initMenuAnim();

        if (mTopMenu.getVisibility() == View.VISIBLE) {
            mTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            styleSettingLayout.setVisibility(View.GONE);
            pageSettingLayout.setVisibility(View.GONE);
        } else {
            mTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);
            setChapterProgress(getCurrentPage());
        }
    }

    private void initMenuAnim() {
        // The four animations load once, on first use. Exit animations are shortened to 200 ms.
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    private void toggleNightMode(){
        //设置夜间和日间的切换按钮
        if (isNightMode) {
            mTvNightMode.setText(TextUtil.getString(R.string.nb_mode_morning));
            Drawable top = ContextCompat.getDrawable(this, R.drawable.ic_read_menu_night_gray);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            mTvNightMode.setText(TextUtil.getString(R.string.nb_mode_night));
            Drawable top = ContextCompat.getDrawable(this, R.drawable.ic_read_menu_morning_gray);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }

    }

    private void sendEvent(int eType,String eName,String data){
    }

    private void showAlertDialog(){
        // Local books, collected books and books without chapters exit without a prompt. Otherwise
        // either button exits, and only "确定" marks the book as collected first.
        if(mCollBook.isLocal() || mCollBook.isCollected() || mCollBook.getBookChapters() == null || mCollBook.getBookChapters().isEmpty()) {
            exit();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("加入书架")
                .setMessage("喜欢本书就加入书架吧")
                .setPositiveButton("确定",(dialog, which) ->{
                        mCollBook.setIsCollected(true);
                        exit();
                } )
                .setNegativeButton( "取消",(dialog, which) ->{
                        exit();
                })
                .create()
                .show();
    }

    private void exit(){
        // Returns the collection flag and an in-read flag to the caller. It calls the base
        // onBackPressed directly, because this class's override would open the prompt again.
        Intent result = new Intent();
        result.putExtra("result_is_collected", mCollBook.isCollected());
        result.putExtra("result_is_in_read", true);
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    /***********************************************
     *                                             *
     *                  广告管理相关逻辑                  *
     *                                             *
     ***********************************************************/

    public boolean isShowAd = true;
    /**
     * Reached from onActivityResult when the close-ad screen returns code 2.
     */
    private void closeShowAd() {
        AdSwitch.turnOffAd(mAdSwitch);
    }

    /**
     * Ad on/off state for this activity. The static entry points forward to the instance methods,
     * which flip the shared isShowAd flag, update the loader, rebuild the chapter and update the
     * bottom ad.
     */
    public class AdSwitch {

        public static void checkAdState(@NonNull AdSwitch adSwitch) {
            adSwitch.syncAdState();
        }

        public static void turnOffAd(@NonNull AdSwitch adSwitch) {
            adSwitch.disableAd();
        }


        public final void syncAdState() {
            // Acts only when the ad-free state differs from isShowAd, so the per-minute checks do
            // nothing while the two agree.
            boolean shouldShowAd = AdFreeManager.shouldShowAd();
            if (isShowAd == shouldShowAd) return;

            if (shouldShowAd) {
                enableAd();
            } else {
                disableAd();
            }
        }

        public final void enableAd() {
            // Turning ads back on also rebuilds the chapter so ad pages reappear, and requests a
            // fresh bottom ad.
            isShowAd = true;
            ToastUtil.show("免广告时间到!");
            mPageLoader.setAdEnabled(true);
            refreshChapter();
            requestBottomAdView();
        }

        public final void disableAd() {
            // The bottom controller is stopped before requestBottomAdView, which hides the
            // container because isShowAd is now false.
            isShowAd = false;
            mPageLoader.setAdEnabled(false);
            mReadBottomController.stop();
            refreshChapter();
            requestBottomAdView();
        }
    }

    /**
     * Single instance used by the time-tick receiver and by closeShowAd.
     */
    public AdSwitch mAdSwitch = new AdSwitch();


    public int measureMiddleAdHeight() {
        // Inflates the banner layout unattached and measures it at exactly the screen width minus
        // 30 dp and at most the screen height. The measured height tells PageLoader how much room
        // to reserve for a middle ad.
        View adView = LayoutInflater.from(this)
                .inflate(R.layout.layout_ad_banner, null);
        adView.measure(
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenWidth(App.getAppContext()) - DimenUtil.dpToPx(30), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimenUtil.getScreenHeight(App.getAppContext()), View.MeasureSpec.AT_MOST));
        return adView.getMeasuredHeight();
    }

    /**
     * Created in initReadPageAndAd. onStop stops it and onDestroy destroys its current view.
     */
    public ReadBottomController mReadBottomController; // 底部View管理器

    private void requestBottomAdView() {
        // A delivered view replaces the container's child, and the old child is then handed to the
        // controller for disposal. Results are dropped while the activity is finishing or when no
        // view arrives.
        if(isShowAd) {
            mLayoutBottomAd.setVisibility(View.VISIBLE);
            mReadBottomController.request(view -> {
                if (isFinishing()) return;
                if (mLayoutBottomAd != null) {
                    if (view != null) {
                        View child = mLayoutBottomAd.getChildAt(0);
                        mLayoutBottomAd.removeAllViews();
                        mLayoutBottomAd.addView(view);
                        mReadBottomController.destroy(child);
                    }
                }
            });
        }else{
            mLayoutBottomAd.setVisibility(View.GONE);
        }
    }

}
