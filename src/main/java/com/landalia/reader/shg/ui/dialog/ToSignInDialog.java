/*
 * Offers two actions for the signInfo passed at construction. The gold text posts a CheckInEvent
 * on the default EventBus, and the video button opens RewardActivity. Both actions, like the close
 * image, dismiss the dialog afterwards.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.coorchice.library.SuperTextView;

import unnamed.BaseDialog;
import unnamed.CheckInEvent;
import unnamed.EventBus;

/**
 * 去签到
 */

public class ToSignInDialog extends BaseDialog {
  @BindView(R.id.iv_close_x)
  public ImageView mIvCloseX;
  @BindView(R.id.tv_gold_sign)
  public TextView mTvGoldSign;
  @BindView(R.id.tv_to_video)
  public SuperTextView mTvToVideo;

  public String signInfo;

  public ToSignInDialog(@NonNull Context context, String signInfo) {
    super(context);
    this.signInfo = signInfo;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_to_sign;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mIvCloseX.setOnClickListener(view -> dismiss());
    mTvGoldSign.setOnClickListener(view -> {
      // The event carries signInfo, a fixed 1 and an empty string. The dialog dismisses right
      // after posting, so any result is handled by the event's subscribers, not here.
      EventBus.getDefault().post(new CheckInEvent(signInfo, 1, ""));
      dismiss();
    });
    mTvToVideo.setOnClickListener(view -> {
      // Passes signInfo unchanged as the third argument, whereas SignInSuccessDialog passes the
      // formatted current time in that place.
      RewardActivity.startRewardActivity(context, "视频补签", signInfo);
      dismiss();
    });
  }
}
