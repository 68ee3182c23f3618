/*
 * Finds the splash activity's ad container and app-info layout in its view tree and stores them in
 * its public fields, then clears them on unbind. The one-argument constructor searches the
 * window's decor view, so the content must already be set. unbind may run only once; a second call
 * throws.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_fl_container, "field 'mSplashContainer'", FrameLayout.class);
    target.mSplashAppInfo = Utils.findRequiredViewAsType(source, R.id.layout_app_info, "field 'mSplashAppInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.mSplashAppInfo = null;
  }
}
