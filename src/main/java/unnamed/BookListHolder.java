/*
 * Row holder for a book list. After createItemView inflates item_book_list, initView looks up the
 * four views once and onBind fills them from a CollBookBean. The texts pass through
 * DateUtils.safeText, and Glide loads the cover, centre-cropped and then given rounded corners.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * One book row: cover, name, brief and author.
 */
public class BookListHolder extends BaseItemHolder<CollBookBean> {
    public ImageView coverView;
    public TextView nameView;
    public TextView briefView;
    public TextView authorView;

    @Override
    public int getLayoutId() {
        return R.layout.item_book_list;
    }

    /**
     * Must run after createItemView, since findViewById reads from the inflated view;
     * ChapterCategoryAdapter calls its holders in that order.
     */
    @Override
    public void initView() {
        coverView = findViewById(R.id.iv_book_icon);
        nameView = findViewById(R.id.tv_book_name);
        briefView = findViewById(R.id.tv_book_brief);
        authorView = findViewById(R.id.tv_book_author);
    }

    @Override
    public void onBind(CollBookBean book, int pos) {
        nameView.setText(DateUtils.safeText(book.getName()));
        briefView.setText(DateUtils.safeText(book.getBrief()));
        authorView.setText(DateUtils.safeText(book.getAuthor()));
        // Centre-crop runs before rounding, so the corners are cut on the cropped image; the 5 dp
        // radius is turned into pixels and the margin is 0.
        Glide.with(getContext()).load(book.getCover()).placeholder(R.drawable.ic_book_loading).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DimenUtil.dpToPx(5), 0))).into(coverView);
    }
}
