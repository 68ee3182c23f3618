/*
 * Shows update notes in a scrollable text view, with an update button and, unless the update is
 * forced, a button to skip it. The caller passes the notes, the force flag and a click callback
 * through the constructor, and onCreate reads them once the layout views are bound.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

import unnamed.BaseDialog;

/**
 * 显示更新信息的 Dialog。
 */
public class UpdateDialog extends BaseDialog {

  @BindView(R.id.tv_info)
  public TextView mTvInfo;

  @BindView(R.id.tv_update)
  public SuperTextView mTvUpdate;

  @BindView(R.id.tv_no_update)
  public TextView mTvNoUpdate;

  public String content;
  public boolean forceUpdate;
  public UpdateClickListener listener;

  public UpdateDialog(@NonNull Context context, String content, boolean forceUpdate, UpdateClickListener listener) {
    super(context);
    this.content = content;
    this.forceUpdate = forceUpdate;
    this.listener = listener;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_update;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses cannot cancel the dialog, so the user has to choose one of its buttons.
    setCancelable(false);
    mTvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    // Null or empty content leaves the text that the layout already gives tv_info.
    if (!TextUtils.isEmpty(content)) {
      mTvInfo.setText(content);
    }

    mTvUpdate.setOnClickListener(view -> {
      if (listener != null) {
        listener.onClick();
      }
      // The dialog closes after the callback runs, even when the update is forced.
      dismiss();
    });

    // 强制更新时隐藏“暂不更新”按钮
    if (forceUpdate) {
      mTvNoUpdate.setVisibility(View.GONE);
    } else {
      mTvNoUpdate.setOnClickListener(view -> dismiss());
    }
  }

  public interface UpdateClickListener {
    void onClick();
  }
}
