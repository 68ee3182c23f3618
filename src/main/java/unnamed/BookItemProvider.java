/*
 * Fills a cover card for a home list. Glide loads the book's cover with a placeholder, and the
 * name and author go in their text views. A tap opens BookDetailActivity with the book's id, so
 * data.book must be set for rows of this type.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;

/**
 * A book as a cover card, three to a row (row type 3): cover, name and author. A tap opens the
 * book's detail.
 */
public class BookItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_book_cover;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        Glide.with(mContext).load(data.book.getCover())
                .placeholder(R.drawable.ic_book_loading)
                .into((ImageView) helper.getView(R.id.iv_book_icon));
        helper.setText(R.id.tv_book_name, data.book.getName());
        // The author goes into the tv_book_type view; CategoryItemProvider calls this method and
        // then writes the category over it.
        helper.setText(R.id.tv_book_type, data.book.getAuthor());
    }

    @Override
    public void onItemClick(BaseViewHolder helper, HomeListItem data, int position) {
        BookDetailActivity.startActivity(mContext, data.book.getId());
    }
}
