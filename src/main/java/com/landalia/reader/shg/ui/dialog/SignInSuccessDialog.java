/*
 * Shows the result of a sign-in using the gold amount passed at construction, and offers a video
 * action. onCreate makes the close image dismiss the dialog and fills the info text from a format
 * resource. It also makes the video button open RewardActivity with the current time formatted by
 * DateUtils, then dismiss.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.coorchice.library.SuperTextView;

import unnamed.BaseDialog;
import unnamed.DateUtils;

/**
 * 签到成功
 */

public class SignInSuccessDialog extends BaseDialog {

  @BindView(R.id.iv_close_x)
  public ImageView mIvCloseX;
  @BindView(R.id.tv_sign_info)
  public TextView mTvSignInfo;
  @BindView(R.id.tv_to_video)
  public SuperTextView mTvToVideo;

  /**
   * 签到获得的金币
   */
  public int gold;

  /**
   * gold is only stored here and is read once in onCreate, so changing the field after creation
   * does not update the text.
   */
  public SignInSuccessDialog(@NonNull Context context, int gold) {
    super(context);
    this.gold = gold;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_sign_success;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mIvCloseX.setOnClickListener(view -> dismiss());
    // The format string comes from the application context. gold fills its placeholder.
    mTvSignInfo.setText(String.format(App.getAppContext()
        .getString(R.string.sign_success), gold));
    mTvToVideo.setOnClickListener(view -> {
      // context is not declared in this class, so it is inherited from BaseDialog. The reward
      // screen is started before the dialog is dismissed.
      RewardActivity.startRewardActivity(context, "视频签到", DateUtils.formatDate(System.currentTimeMillis()));
      dismiss();
    });
  }
}
