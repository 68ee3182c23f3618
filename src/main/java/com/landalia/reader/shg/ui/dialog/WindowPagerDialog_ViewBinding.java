/*
 * Links a WindowPagerDialog's close icon and RecyclerView to views in the given root and clears
 * both on unbind. The constructor must run before onCreate uses these fields.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class WindowPagerDialog_ViewBinding implements Unbinder {
  public WindowPagerDialog target;

  @UiThread
  public WindowPagerDialog_ViewBinding(WindowPagerDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has a different type.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowPagerDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRecyclerView = null;
  }
}
