/*
 * Shows a list of books as a horizontal, page-snapping strip of cover images inside a dialog sized
 * to 70% of the screen width. The constructor stores the list, and onCreate builds the
 * RecyclerView with a BookImageAdapter over it. bindItemListeners routes taps: a cover opens the
 * book detail screen and closes the dialog, while the add-cart icon adds that book to the shelf
 * and leaves the dialog open. Both the dialog width and each item width come from the screen
 * width.
 */
package com.landalia.reader.shg.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.DimenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;

public class WindowPagerDialog extends BaseDialog {
  /**
   * Passed straight to the adapter, so its order sets the page order.
   */
  public List<BookDetailBean> books;

  @BindView(R.id.iv_close)
  public ImageView mIvClose;
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;

  public WindowPagerDialog(@NonNull Context context, List<BookDetailBean> books) {
    super(context);
    this.books = books;
  }

  @Override
  public void setFullWidth() {
    WindowManager.LayoutParams params = getWindow().getAttributes();
    int displayWidth = DimenUtil.getScreenWidth(App.getAppContext());
    // On a 1080-pixel-wide screen the dialog gets 1080 × 0.7 = 756 pixels; its height follows the
    // content.
    params.width = (int) (displayWidth * 0.7f);
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.horizontalMargin = 0;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.window_center_multi;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mIvClose.setOnClickListener(view -> {
      dismiss();
    });
    // The layout is horizontal and not reversed, so the first book is the leftmost page.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    mRecyclerView.setHasFixedSize(true);
    BookImageAdapter adapter = new BookImageAdapter(R.layout.item_book_image, books);
    mRecyclerView.setAdapter(adapter);
    bindItemListeners(adapter);
    // The snap helper settles each fling on a single item, which gives the strip its pager-like
    // swipe.
    PagerSnapHelper helper = new PagerSnapHelper();
    helper.attachToRecyclerView(mRecyclerView);
  }

  public void bindItemListeners(BookImageAdapter adapter) {
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // position indexes the adapter's data, so the book comes from the list given to the
      // constructor.
      BookDetailBean book = (BookDetailBean) adapter1.getItem(position);
      BookDetailActivity.startActivity(context, book.getId());
      dismiss();
    });

    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
      // Only iv_add_cart is registered as a child click target in convert. The cast requires the
      // dialog's context to be a MainActivity; any other context throws ClassCastException.
      if (view.getId() == R.id.iv_add_cart) {
        BookDetailBean book = (BookDetailBean) adapter1.getItem(position);
        ((MainActivity) context).addToShelf(book.getId());
      }
    });
  }

  public class BookImageAdapter extends BaseQuickAdapter<BookDetailBean, BaseViewHolder> {

    public BookImageAdapter(int layoutResId, @Nullable List<BookDetailBean> data) {
      super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookDetailBean item) {
      // Covers are centre-cropped and then rounded with a 5 dp radius, and the placeholder shows
      // until the image loads.
      Glide.with(mContext)
              .load(item.getCover())
              .placeholder(R.drawable.ic_book_loading)
              .apply(
                      new RequestOptions().transform(
                              new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(5), 0)))
              .into((ImageView) helper.getView(R.id.iv_book));
      // Registering iv_add_cart sends its taps to the child click listener instead of the item
      // click listener.
      helper.addOnClickListener(R.id.iv_add_cart);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
      BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
      int displayWidth = DimenUtil.getScreenWidth(App.getAppContext());
      // An item takes 0.7 of the dialog width, which is itself 0.7 of the screen. On a 1080-pixel
      // screen that is 1080 × 0.49 ≈ 529 pixels.
      int itemWidth = (int) (displayWidth * 0.7f * 0.7f);
      viewHolder.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, WindowManager.LayoutParams.WRAP_CONTENT));
      return viewHolder;
    }
  }
}
