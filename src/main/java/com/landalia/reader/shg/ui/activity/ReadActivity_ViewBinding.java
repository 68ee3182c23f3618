/*
 * Binds the views that ReadActivity uses, among them a slide drawer and list, a toolbar, the
 * bottom menu, the page and style settings panels, a PageView, an AdVideoView and a bottom
 * FrameLayout, into its public fields, and clears them on unbind. Each lookup goes through
 * ButterKnife's Utils against one source view and throws if the id is missing or the view is of
 * another class, so a layout lacking any of these ids fails at construction. The one-argument
 * constructor uses the window's decor view, so the content view must be set before it is called.
 * unbind can run once; a second call throws.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.view.AdVideoView;
import com.landalia.reader.shg.widget.page.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already gone.
   */
  public ReadActivity target;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Delegates with the decor view, the root of the window's view tree, so the window must
    // already have its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    // Saved before any lookup; a lookup that throws leaves earlier fields assigned on the
    // activity.
    this.target = target;

    // findRequiredViewAsType both finds by id and checks the class, reporting the quoted field
    // text when either step fails.
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
    target.invertedOrder = Utils.findRequiredViewAsType(source, R.id.read_iv_inverted_order, "field 'invertedOrder'", TextView.class);
    target.mTopMenu = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTopMenu'", Toolbar.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    // PageView comes from the widget.page package; the layout's read_pv_page view must be that
    // class or a subclass.
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
    target.mTvStyleSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_style_setting, "field 'mTvStyleSetting'", TextView.class);
    target.mTvPageSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_page_setting, "field 'mTvPageSetting'", TextView.class);
    target.pageSettingLayout = Utils.findRequiredViewAsType(source, R.id.read_page_setting_ll_menu, "field 'pageSettingLayout'", LinearLayout.class);
    // The mode group and its five buttons are bound one by one, giving the activity references to
    // the group and to each option.
    target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
    target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_simulation, "field 'mRbSimulation'", RadioButton.class);
    target.mRbCover = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_cover, "field 'mRbCover'", RadioButton.class);
    target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_slide, "field 'mRbSlide'", RadioButton.class);
    target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_scroll, "field 'mRbScroll'", RadioButton.class);
    target.mRbNone = Utils.findRequiredViewAsType(source, R.id.read_page_setting_rb_none, "field 'mRbNone'", RadioButton.class);
    target.mScVolume = Utils.findRequiredViewAsType(source, R.id.page_other_volume, "field 'mScVolume'", CheckBox.class);
    target.styleSettingLayout = Utils.findRequiredViewAsType(source, R.id.read_style_setting_ll_menu, "field 'styleSettingLayout'", LinearLayout.class);
    target.mIvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.read_setting_iv_brightness_minus, "field 'mIvBrightnessMinus'", ImageView.class);
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.read_setting_sb_brightness, "field 'mSbBrightness'", SeekBar.class);
    target.mIvBrightnessPlus = Utils.findRequiredViewAsType(source, R.id.read_setting_iv_brightness_plus, "field 'mIvBrightnessPlus'", ImageView.class);
    target.mCbBrightnessAuto = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_brightness_auto, "field 'mCbBrightnessAuto'", CheckBox.class);
    target.mTvFontMinus = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font_minus, "field 'mTvFontMinus'", TextView.class);
    target.mTvFont = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font, "field 'mTvFont'", TextView.class);
    target.mTvFontPlus = Utils.findRequiredViewAsType(source, R.id.read_setting_tv_font_plus, "field 'mTvFontPlus'", TextView.class);
    target.mCbFontDefault = Utils.findRequiredViewAsType(source, R.id.read_setting_cb_font_default, "field 'mCbFontDefault'", CheckBox.class);
    // Only the reference is set; no adapter or layout manager is attached here.
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.read_setting_rv_bg, "field 'mRvBg'", RecyclerView.class);
    // The same rule holds for the ad views: the layout must include view_chapter_end_ad as an
    // AdVideoView and read_ad_bottom as a FrameLayout.
    target.mAdVideoView = Utils.findRequiredViewAsType(source, R.id.view_chapter_end_ad, "field 'mAdVideoView'", AdVideoView.class);
    target.bottomAd = Utils.findRequiredViewAsType(source, R.id.read_ad_bottom, "field 'bottomAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // Checking the field first turns a repeated unbind into an immediate error instead of a quiet
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of fields the constructor assigned, so the activity holds no view
    // references afterwards; a binding added above needs its matching null here.
    target.mDlSlide = null;
    target.mLvCategory = null;
    target.invertedOrder = null;
    target.mTopMenu = null;
    target.mIvMenu = null;
    target.mPvPage = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mTvNextChapter = null;
    target.mSbChapterProgress = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.mTvStyleSetting = null;
    target.mTvPageSetting = null;
    target.pageSettingLayout = null;
    target.mRgPageMode = null;
    target.mRbSimulation = null;
    target.mRbCover = null;
    target.mRbSlide = null;
    target.mRbScroll = null;
    target.mRbNone = null;
    target.mScVolume = null;
    target.styleSettingLayout = null;
    target.mIvBrightnessMinus = null;
    target.mSbBrightness = null;
    target.mIvBrightnessPlus = null;
    target.mCbBrightnessAuto = null;
    target.mTvFontMinus = null;
    target.mTvFont = null;
    target.mTvFontPlus = null;
    target.mCbFontDefault = null;
    target.mRvBg = null;
    target.mAdVideoView = null;
    target.bottomAd = null;
  }
}
