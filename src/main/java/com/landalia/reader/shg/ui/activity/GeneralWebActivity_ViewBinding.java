/*
 * Binds the web view field of GeneralWebActivity from a root view and clears it on unbind. After
 * unbinding, a second unbind throws IllegalStateException.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.tencent.smtt.sdk.WebView;

public class GeneralWebActivity_ViewBinding implements Unbinder {
  public GeneralWebActivity target;

  @UiThread
  public GeneralWebActivity_ViewBinding(GeneralWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralWebActivity_ViewBinding(GeneralWebActivity target, View source) {
    this.target = target;

    // Throws if R.id.general_web_ctl is absent or is not the SDK WebView type. The quoted field
    // name is used in that message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.general_web_ctl, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
