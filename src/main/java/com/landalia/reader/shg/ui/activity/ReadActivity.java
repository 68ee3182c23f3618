/*
 * Declares the view fields of a reading screen and gives BaseActivity activity_read as its layout.
 * getContentId is the only method overridden, so BaseActivity's steps run with their defaults:
 * initWidget finds the title views and initClick the back arrow, when the layout has them.
 */
package com.landalia.reader.shg.ui.activity;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.view.AdVideoView;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.landalia.reader.shg.widget.page.PageView;

/**
 * The older reader over the bitmap page view (PageView); ReadActivity2 replaced it. Its views are
 * bound by ReadActivity_ViewBinding.
 */
public class ReadActivity extends BaseActivity {
    /**
     * Side drawer holding the chapter list below and the inverted-order text.
     */
    public DrawerLayout mDlSlide;
    public ListView mLvCategory;
    public TextView invertedOrder;
    public Toolbar mTopMenu;
    public ImageView mIvMenu;
    public PageView mPvPage;
    public LinearLayout mLlBottomMenu;
    public TextView mTvPreChapter;
    public TextView mTvNextChapter;
    public SeekBar mSbChapterProgress;
    public TextView mTvCategory;
    public TextView mTvNightMode;
    public TextView mTvStyleSetting;
    public TextView mTvPageSetting;
    public LinearLayout pageSettingLayout;
    /**
     * Page-turn mode group with five choices, one RadioButton field for each.
     */
    public RadioGroup mRgPageMode;
    public RadioButton mRbSimulation;
    public RadioButton mRbCover;
    public RadioButton mRbSlide;
    public RadioButton mRbScroll;
    public RadioButton mRbNone;
    public CheckBox mScVolume;
    public LinearLayout styleSettingLayout;
    /**
     * Brightness row: minus, slider and plus, and an auto check box.
     */
    public ImageView mIvBrightnessMinus;
    public SeekBar mSbBrightness;
    public ImageView mIvBrightnessPlus;
    public CheckBox mCbBrightnessAuto;
    /**
     * Font size row: minus, current size and plus, and a default check box.
     */
    public TextView mTvFontMinus;
    public TextView mTvFont;
    public TextView mTvFontPlus;
    public CheckBox mCbFontDefault;
    public RecyclerView mRvBg;
    /**
     * Ad views: a video view and a frame at the bottom.
     */
    public AdVideoView mAdVideoView;
    public FrameLayout bottomAd;

    @Override
    public int getContentId() {
        return R.layout.activity_read;
    }
}
