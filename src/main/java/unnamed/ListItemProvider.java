package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;

/**
 * A book as a full-width list row (row type 5): cover, name, brief, author and category, and the
 * add-to-shelf button, whose click goes to the adapter's child-click listener. A tap on the row
 * opens the book's detail. Other row kinds of the home list build on it.
 */
public class ListItemProvider<T extends HomeListItem, V extends BaseViewHolder> extends BaseItemProvider<T, V> {

    @Override
    public int getItemType() {
        // The adapter picks this provider for rows of item type 5, so the number must match the
        // type set on book rows.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_book_list;
    }

    /**
     * Grid columns (of the list's 60) one row takes.
     */
    public int getSpanSize() {
        // A row taking all 60 columns fills the width; a provider returning 20 would put three in
        // a row.
        return 60;
    }

    @Override
    public void convert(V helper, T data, int position) {
        // Unlike onItemClick, this needs data.book to be set.
        Glide.with(mContext).load(data.book.getCover())
                .placeholder(R.drawable.ic_book_loading)
                .into((ImageView) helper.getView(R.id.iv_book_icon));
        helper.setText(R.id.tv_book_name, data.book.getName());
        helper.setText(R.id.tv_book_brief, data.book.getBrief());
        // Author and category are joined by " · ", and a null one shows as "null".
        helper.setText(R.id.tv_book_author, data.book.getAuthor() + " · " + data.book.getCategory());
        helper.addOnClickListener(R.id.iv_add_cart);
    }

    @Override
    public void onItemClick(V helper, T data, int position) {
        // Rows of the kinds built on this one may carry no book.
        if (data.book != null) {
            BookDetailActivity.startActivity(mContext, data.book.getId());
        }
    }
}
