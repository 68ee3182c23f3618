/*
 * Wires a ToSignInDialog's close icon, gold-sign text and video button to views found in the given
 * root, then clears them on unbind. The constructor must run against the inflated layout before
 * the dialog uses those fields, and unbind may run only once.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class ToSignInDialog_ViewBinding implements Unbinder {
  public ToSignInDialog target;

  @UiThread
  public ToSignInDialog_ViewBinding(ToSignInDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not of the
    // requested type.
    target.mIvCloseX = Utils.findRequiredViewAsType(source, R.id.iv_close_x, "field 'mIvCloseX'", ImageView.class);
    target.mTvGoldSign = Utils.findRequiredViewAsType(source, R.id.tv_gold_sign, "field 'mTvGoldSign'", TextView.class);
    target.mTvToVideo = Utils.findRequiredViewAsType(source, R.id.tv_to_video, "field 'mTvToVideo'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToSignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseX = null;
    target.mTvGoldSign = null;
    target.mTvToVideo = null;
  }
}
