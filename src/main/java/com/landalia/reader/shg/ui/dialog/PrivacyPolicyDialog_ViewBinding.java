/*
 * Sets the three text view fields of a PrivacyPolicyDialog from views found by id in a source
 * view, casting each to TextView, and clears them again in unbind. Every lookup is required, so a
 * missing view makes the constructor throw. unbind can run only once; a repeated call throws.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class PrivacyPolicyDialog_ViewBinding implements Unbinder {
  public PrivacyPolicyDialog target;

  @UiThread
  public PrivacyPolicyDialog_ViewBinding(PrivacyPolicyDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'mTvDisagree'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvDisagree = null;
    target.mTvAgree = null;
  }
}
