/*
 * Finds the refresh layout and the list of a HomeWebFragment inside the given root view and stores
 * them in the fragment's fields. unbind sets both fields to null, and a second unbind throws
 * because target is already cleared.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the list of one home page. Both views are required.
 */
public class HomeWebFragment_ViewBinding implements Unbinder {
  public HomeWebFragment target;

  @UiThread
  public HomeWebFragment_ViewBinding(HomeWebFragment target, View source) {
    this.target = target;

    // The view with id home_rv_content must be a SmartRefreshLayout, or findRequiredViewAsType
    // throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_rv_content, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
