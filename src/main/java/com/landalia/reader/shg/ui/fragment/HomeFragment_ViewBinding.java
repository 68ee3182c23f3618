/*
 * Connects the seven view fields of HomeFragment to the views in its inflated layout by id. On
 * unbind it clears the same seven fields, so the fragment holds no view references once its view
 * is gone.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Lookups run in field order. Each one throws with the quoted field name if its id is missing
    // or the view has another type, so the layout must contain all seven ids.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'viewPager'", ViewPager2.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mIvTabChange = Utils.findRequiredViewAsType(source, R.id.iv_tab_change, "field 'mIvTabChange'", ImageView.class);
    target.mIvFloating = Utils.findRequiredViewAsType(source, R.id.iv_floating, "field 'mIvFloating'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind call fail the check above.
    this.target = null;

    target.mTvSearch = null;
    target.mTvHistory = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.mIvTabChange = null;
    target.mIvFloating = null;
  }
}
