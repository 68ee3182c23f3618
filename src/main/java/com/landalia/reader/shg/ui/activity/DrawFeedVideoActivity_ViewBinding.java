/*
 * Looks up the ad container and the close button of DrawFeedVideoActivity in a root view and
 * stores them in its fields. On unbind it nulls both fields and its own target, so a second unbind
 * throws IllegalStateException.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class DrawFeedVideoActivity_ViewBinding implements Unbinder {
  public DrawFeedVideoActivity target;

  @UiThread
  public DrawFeedVideoActivity_ViewBinding(DrawFeedVideoActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawFeedVideoActivity_ViewBinding(DrawFeedVideoActivity target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", FrameLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawFeedVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mIvClose = null;
  }
}
