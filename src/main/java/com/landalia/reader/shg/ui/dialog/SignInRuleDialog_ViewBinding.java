/*
 * Binds the single mIvCloseX field of a SignInRuleDialog to the view with id iv_close_x in the
 * source view, and clears it in unbind. unbind can run only once: target is nulled on the first
 * call, so a repeated call throws IllegalStateException.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class SignInRuleDialog_ViewBinding implements Unbinder {
  public SignInRuleDialog target;

  @UiThread
  public SignInRuleDialog_ViewBinding(SignInRuleDialog target, View source) {
    this.target = target;

    target.mIvCloseX = Utils.findRequiredViewAsType(source, R.id.iv_close_x, "field 'mIvCloseX'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCloseX = null;
  }
}
