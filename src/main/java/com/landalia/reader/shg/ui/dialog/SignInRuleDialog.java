/*
 * Shows the sign-in rules dialog from dialog_sign_rule, with a close icon that dismisses it.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.landalia.reader.shg.R;

import unnamed.BaseDialog;

/**
 * 签到规则
 */
public class SignInRuleDialog extends BaseDialog {
  @BindView(R.id.iv_close_x)
  public ImageView mIvCloseX;

  public SignInRuleDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_sign_rule;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mIvCloseX is read only after super.onCreate, so it must be bound by then or this line fails.
    mIvCloseX.setOnClickListener(view -> dismiss());
  }
}
