/*
 * Finds the tab layout and view pager of GoldExchangeActivity by id in a root view, failing at
 * once if either is missing or of another type. Both are set to null on unbind.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.google.android.material.tabs.TabLayout;

public class GoldExchangeActivity_ViewBinding implements Unbinder {
  public GoldExchangeActivity target;

  @UiThread
  public GoldExchangeActivity_ViewBinding(GoldExchangeActivity target) {
    // Uses the decor view as the root, so it must run after the content view is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldExchangeActivity_ViewBinding(GoldExchangeActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldExchangeActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
