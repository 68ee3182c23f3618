/*
 * Binds the recycler view of HomeTabSortActivity from a root view and clears it on unbind. The
 * target reference is dropped at the same time, so later unbinds throw.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class HomeTabSortActivity_ViewBinding implements Unbinder {
  public HomeTabSortActivity target;

  @UiThread
  public HomeTabSortActivity_ViewBinding(HomeTabSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTabSortActivity_ViewBinding(HomeTabSortActivity target, View source) {
    this.target = target;

    // Fails with an error naming mRecyclerView when R.id.recycler_view is missing or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
