/*
 * Shows a dialog where the user types a comment and hands the trimmed text to the OnCommitListener
 * given at construction. The layout comes from getLayoutResId. The two annotated view fields must
 * already be set when onCreate runs, because onCreate dereferences them to wire the commit button.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

import unnamed.BaseDialog;
import unnamed.ToastUtil;

/**
 * 输入评论内容
 */

public class CommentDialog extends BaseDialog {
  @BindView(R.id.edit_text)
  public EditText mEditText;
  @BindView(R.id.tv_commit)
  public SuperTextView mTvCommit;

  /**
   * Gets the written comment when it is sent.
   */
  public OnCommitListener listener;

  public CommentDialog(@NonNull Context context, OnCommitListener listener) {
    super(context);
    this.listener = listener;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_comment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Text is trimmed before the empty check, so input made only of spaces, such as "   ", is
    // rejected the same as no text.
    mTvCommit.setOnClickListener(view -> {
      String content = mEditText.getText().toString().trim();
      // An empty comment is not sent; the dialog stays open.
      if (TextUtils.isEmpty(content)) {
        ToastUtil.show("请输入评论内容");
        return;
      }
      // The listener must be non-null here. It receives the trimmed text, so "  nice book "
      // arrives as "nice book", and the dialog is dismissed after the listener returns.
      listener.onCommit(content);
      dismiss();
    });
  }

  public interface OnCommitListener {
    void onCommit(String content);
  }
}
