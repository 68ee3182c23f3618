/*
 * Binds the SuperTextView that OpenResultActivity reads into its field and clears it on unbind.
 * The one-argument constructor searches the window's decor view, so the activity's layout must
 * already be set.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class OpenResultActivity_ViewBinding implements Unbinder {
  public OpenResultActivity target;

  @UiThread
  public OpenResultActivity_ViewBinding(OpenResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenResultActivity_ViewBinding(OpenResultActivity target, View source) {
    this.target = target;

    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenResultActivity target = this.target;
    // A second unbind finds target null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRead = null;
  }
}
