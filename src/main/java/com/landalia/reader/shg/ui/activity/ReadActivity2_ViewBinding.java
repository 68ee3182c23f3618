/*
 * Fills the view fields of ReadActivity2 from its inflated layout and clears them again. The
 * constructor looks up each id under the source view with ButterKnife's Utils, which throws if a
 * view is absent or of the wrong class, so the layout must contain every one of these ids. The
 * one-argument form uses the activity's decor view and so needs the content view set first. unbind
 * nulls the stored target and then every field the constructor set, so the activity no longer
 * holds its views; it may be called only once.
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
import android.widget.RelativeLayout;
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
import com.landalia.reader.shg.widget.page2.PageBottomView;
import com.landalia.reader.shg.widget.page2.ReadRecyclerView;

public class ReadActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the already-unbound flag.
   */
  public ReadActivity2 target;

  @UiThread
  public ReadActivity2_ViewBinding(ReadActivity2 target) {
    // The decor view is the root of the window's view tree, so ids anywhere in the window,
    // including the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity2_ViewBinding(ReadActivity2 target, View source) {
    // Stored before any lookup so unbind can reach the activity; if a lookup below throws, fields
    // assigned before it stay set.
    this.target = target;

    // The order of lookups only decides which missing id is reported first; the quoted field text
    // is what appears in that error message.
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
    target.invertedOrder = Utils.findRequiredViewAsType(source, R.id.read_iv_inverted_order, "field 'invertedOrder'", TextView.class);
    target.mTopMenu = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTopMenu'", Toolbar.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    // The bottom menu, its chapter controls and the page and style setting panels below are all
    // looked up in the same source view, so they must sit in the same window.
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
    target.mTvStyleSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_style_setting, "field 'mTvStyleSetting'", TextView.class);
    target.mTvPageSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_page_setting, "field 'mTvPageSetting'", TextView.class);
    target.pageSettingLayout = Utils.findRequiredViewAsType(source, R.id.read_page_setting_ll_menu, "field 'pageSettingLayout'", LinearLayout.class);
    // Both the group and each of its five buttons are bound, giving the activity direct references
    // to the group and to every option.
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
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.read_setting_rv_bg, "field 'mRvBg'", RecyclerView.class);
    // Custom classes from widget.page2; the layout must declare these ids with these exact types
    // or their subclasses, or the class check fails.
    target.mPvPageRv = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPageRv'", ReadRecyclerView.class);
    target.mTvPageTop = Utils.findRequiredViewAsType(source, R.id.tv_page_top, "field 'mTvPageTop'", TextView.class);
    target.mPageBottomView = Utils.findRequiredViewAsType(source, R.id.view_page_bottom, "field 'mPageBottomView'", PageBottomView.class);
    // Last lookup; the whole constructor must run on the UI thread, as the annotation marks.
    target.mLayoutBottomAd = Utils.findRequiredViewAsType(source, R.id.read_ad_bottom, "field 'mLayoutBottomAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity2 target = this.target;
    // Reading the field into a local and nulling it before clearing makes a second call fail fast
    // instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here; a binding added above needs a matching line
    // here, or that view stays referenced after unbind.
    target.mDlSlide = null;
    target.mLayoutContent = null;
    target.mLvCategory = null;
    target.invertedOrder = null;
    target.mTopMenu = null;
    target.mIvMenu = null;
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
    // Only the reference is dropped; any adapter or listener set on the list is not touched here.
    target.mPvPageRv = null;
    target.mTvPageTop = null;
    target.mPageBottomView = null;
    target.mLayoutBottomAd = null;
  }
}
