/*
 * Binds a WindowSingleDialog's close icon and content image to views in the given root, and sets
 * both back to null when unbound.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class WindowSingleDialog_ViewBinding implements Unbinder {
  public WindowSingleDialog target;

  @UiThread
  public WindowSingleDialog_ViewBinding(WindowSingleDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or maps to a view of another type.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowSingleDialog target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvContent = null;
  }
}
