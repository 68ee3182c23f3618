/*
 * Shows a single image, loaded from pop.getAdUrl(), in a transparent dialog sized to 70% of the
 * screen width. Tapping the image opens a book detail screen or routes the pop's jump target, and
 * then closes the dialog. The close icon only closes it.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;

import unnamed.BaseDialog;
import unnamed.DimenUtil;
import unnamed.LinkCallback;
import unnamed.LinkRouter;
import com.bumptech.glide.Glide;

public class WindowSingleDialog extends BaseDialog {

  @BindView(R.id.iv_close)
  public ImageView mIvClose;
  @BindView(R.id.iv_content)
  public ImageView mIvContent;

  public PopBean pop;

  public WindowSingleDialog(@NonNull Context context, PopBean pop) {
    super(context);
    this.pop = pop;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.window_center_single;
  }

  @Override
  public void setFullWidth() {
    // Clears the window background so nothing is drawn behind the layout.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    int displayWidth = DimenUtil.getScreenWidth(App.getAppContext());
    // On a 1080-pixel screen this gives 756 pixels, and the height wraps the content.
    params.width = (int) (displayWidth * 0.7f);
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.horizontalMargin = 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses do not cancel the dialog, so the user has to tap the close icon or the image.
    setCancelable(false);
    mIvClose.setOnClickListener(view -> {
      dismiss();
    });
    mIvContent.setOnClickListener(view -> {
      // A non-empty books value takes priority and is passed on as the book id. The jump target is
      // used only when books is null or empty.
      if (!TextUtils.isEmpty(pop.getBooks())) {
        BookDetailActivity.startActivity(context, pop.getBooks());
      } else {
        LinkRouter.route(pop.getJumpTarget(), new LinkCallback(context));
      }
      dismiss();
    });
    Glide.with(context)
            .load(pop.getAdUrl())
            .centerCrop()
            .into(mIvContent);
  }
}
