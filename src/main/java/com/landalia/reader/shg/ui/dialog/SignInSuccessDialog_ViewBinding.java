/*
 * Sets the close image, info text and video button fields of a SignInSuccessDialog from views
 * found by id in the source view, casting each to its field type. unbind sets all three fields
 * back to null. Every lookup is required, so a missing view makes the constructor throw.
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

public class SignInSuccessDialog_ViewBinding implements Unbinder {
  public SignInSuccessDialog target;

  @UiThread
  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target, View source) {
    this.target = target;

    target.mIvCloseX = Utils.findRequiredViewAsType(source, R.id.iv_close_x, "field 'mIvCloseX'", ImageView.class);
    target.mTvSignInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'mTvSignInfo'", TextView.class);
    target.mTvToVideo = Utils.findRequiredViewAsType(source, R.id.tv_to_video, "field 'mTvToVideo'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSuccessDialog target = this.target;
    // Bindings can be cleared only once; a repeated call throws, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseX = null;
    target.mTvSignInfo = null;
    target.mTvToVideo = null;
  }
}
