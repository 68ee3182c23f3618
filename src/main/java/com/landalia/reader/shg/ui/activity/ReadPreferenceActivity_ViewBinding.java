/*
 * Binds the eight view fields of ReadPreferenceActivity to views under a root view and clears them
 * again on unbind, as a Butter Knife Unbinder. The one-argument constructor uses the activity
 * window's decor view as the root, so the activity's content view must already be set. Each lookup
 * fails when its id is absent, and the message names the quoted field. unbind may run only once:
 * it drops the target reference first, so a second call throws.
 */
package com.landalia.reader.shg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.ReadPreferenceView;
import com.coorchice.library.SuperTextView;

public class ReadPreferenceActivity_ViewBinding implements Unbinder {
  public ReadPreferenceActivity target;

  @UiThread
  public ReadPreferenceActivity_ViewBinding(ReadPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPreferenceActivity_ViewBinding(ReadPreferenceActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class, so a layout view of another type stops
    // the binding here instead of failing later when the field is used.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", SuperTextView.class);
    target.mRadioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex, "field 'mRadioGroupSex'", RadioGroup.class);
    target.mReadPreferenceView = Utils.findRequiredViewAsType(source, R.id.read_preference_view, "field 'mReadPreferenceView'", ReadPreferenceView.class);
    target.mRadioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButton_male, "field 'mRadioButtonMale'", RadioButton.class);
    target.mRadioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButton_female, "field 'mRadioButtonFemale'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadPreferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSkip = null;
    target.mTvStart = null;
    target.mRadioGroupSex = null;
    target.mReadPreferenceView = null;
    target.mRadioButtonMale = null;
    target.mRadioButtonFemale = null;
  }
}
