/*
 * Connects an UpdateDialog's info text, update button and skip button to views found in the given
 * root, and sets those fields back to null on unbind.
 */
package com.landalia.reader.shg.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // A lookup throws when an id is absent or the view has another type, so the source view must
    // contain all three ids with matching types.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", SuperTextView.class);
    target.mTvNoUpdate = Utils.findRequiredViewAsType(source, R.id.tv_no_update, "field 'mTvNoUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;
    target.mTvUpdate = null;
    target.mTvNoUpdate = null;
  }
}
