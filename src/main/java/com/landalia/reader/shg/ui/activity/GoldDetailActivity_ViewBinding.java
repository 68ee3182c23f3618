/*
 * Attaches the refresh layout and recycler view of GoldDetailActivity by id from a root view, and
 * sets both back to null on unbind. Once unbound, the binding holds no target, and a repeat unbind
 * throws.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldDetailActivity_ViewBinding implements Unbinder {
  public GoldDetailActivity target;

  @UiThread
  public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
    // With no root given, searches the window's decor view, which requires the activity's content
    // to be set already. A missing id throws during this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailActivity_ViewBinding(GoldDetailActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
