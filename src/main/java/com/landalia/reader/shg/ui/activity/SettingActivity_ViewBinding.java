/*
 * Finds the settings screen's avatar, nickname, nickname row, cache row and quit views under a
 * root view and writes them into a SettingActivity's public fields. unbind clears those fields and
 * can run only once.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root, so this constructor must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    target.mLayoutNickName = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'mLayoutNickName'", RelativeLayout.class);
    target.mLayoutClearCache = Utils.findRequiredViewAsType(source, R.id.layout_clear_cache, "field 'mLayoutClearCache'", RelativeLayout.class);
    // The quit view is cast to SuperTextView, so a plain TextView under this id makes construction
    // throw.
    target.mTvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'mTvQuit'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvNickName = null;
    target.mLayoutNickName = null;
    target.mLayoutClearCache = null;
    target.mTvQuit = null;
  }
}
