/*
 * Butter Knife Unbinder for ReadRecordActivity. The constructors look up its toolbar, fragment
 * container and two header icons under the root view, which defaults to the window's decor view,
 * and assign them to the activity's fields. unbind sets those fields back to null. A second unbind
 * call throws, since the first one drops the target reference.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class ReadRecordActivity_ViewBinding implements Unbinder {
  public ReadRecordActivity target;

  @UiThread
  public ReadRecordActivity_ViewBinding(ReadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadRecordActivity_ViewBinding(ReadRecordActivity target, View source) {
    this.target = target;

    // The container bound here has the same id that ReadRecordActivity adds its fragment into.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.book_shelf_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_fragment, "field 'mFrameLayout'", FrameLayout.class);
    target.homeLink = Utils.findRequiredViewAsType(source, R.id.record_home, "field 'homeLink'", ImageView.class);
    target.backLink = Utils.findRequiredViewAsType(source, R.id.record_back, "field 'backLink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFrameLayout = null;
    target.homeLink = null;
    target.backLink = null;
  }
}
