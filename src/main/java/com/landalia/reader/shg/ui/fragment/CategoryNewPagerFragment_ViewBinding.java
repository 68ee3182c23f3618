/*
 * Connects each view field of CategoryNewPagerFragment to the view with the matching id inside
 * source, and clears those fields again on unbind. A lookup fails with an exception naming the
 * field when its view is missing or has the wrong type. The binding keeps the fragment as target
 * until unbind, which nulls every field it set and makes a second unbind throw.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.CategoryTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryNewPagerFragment_ViewBinding implements Unbinder {
  public CategoryNewPagerFragment target;

  @UiThread
  public CategoryNewPagerFragment_ViewBinding(CategoryNewPagerFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; the quoted
    // text identifies the field in the error message.
    target.mTabLayoutCategory = Utils.findRequiredViewAsType(source, R.id.tab_layout_category, "field 'mTabLayoutCategory'", CategoryTabLayout.class);
    target.mTabLayoutComplete = Utils.findRequiredViewAsType(source, R.id.tab_layout_complete, "field 'mTabLayoutComplete'", CategoryTabLayout.class);
    target.mTabLayoutWords = Utils.findRequiredViewAsType(source, R.id.tab_layout_words, "field 'mTabLayoutWords'", CategoryTabLayout.class);
    target.mTabLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.tab_layout_keyword, "field 'mTabLayoutKeyword'", CategoryTabLayout.class);
    target.mTabLayoutRank = Utils.findRequiredViewAsType(source, R.id.tab_layout_rank, "field 'mTabLayoutRank'", TabLayout.class);
    target.mLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.layout_keyword, "field 'mLayoutKeyword'", LinearLayout.class);
    target.mIvShowDown = Utils.findRequiredViewAsType(source, R.id.iv_show_down, "field 'mIvShowDown'", ImageView.class);
    target.mIvCloseDown = Utils.findRequiredViewAsType(source, R.id.iv_close_down, "field 'mIvCloseDown'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNewPagerFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind stops here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is created for a fresh
    // view.
    target.mTabLayoutCategory = null;
    target.mTabLayoutComplete = null;
    target.mTabLayoutWords = null;
    target.mTabLayoutKeyword = null;
    target.mTabLayoutRank = null;
    target.mLayoutKeyword = null;
    target.mIvShowDown = null;
    target.mIvCloseDown = null;
    target.mRefreshLayout = null;
    target.mRvContent = null;
  }
}
