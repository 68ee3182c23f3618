/*
 * Finds the tab bar and the pager of a BaseTabActivity by id and stores them in its mTlIndicator
 * and mVp fields. unbind sets both fields back to null. findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.landalia.reader.shg.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;

public class BaseTabActivity_ViewBinding implements Unbinder {
  public BaseTabActivity target;

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
    this.target = target;

    target.mTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTlIndicator'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlIndicator = null;
    target.mVp = null;
  }
}
