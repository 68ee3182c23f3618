package com.landalia.reader.shg.ui.dialog;

import android.widget.EditText;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

import unnamed.BaseDialog;

/**
 * 输入评论内容
 */

public class CommentDialog extends BaseDialog {
  /**
   * Filled from these layout ids by CommentDialog_ViewBinding.
   */
  @BindView(R.id.edit_text)
  public EditText mEditText;
  @BindView(R.id.tv_commit)
  public SuperTextView mTvCommit;

  protected CommentDialog() {
    super(null);
  }
}
