/*
 * Binds the opening page shown before the first chapter. The name and author come from the
 * loader's current book, each passed through TextUtil.ensureNotNull. Both texts take the loader's
 * text colour so the page matches the reader's other pages.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;

/**
 * The page before chapter one that opens the book: its name and author.
 */
public class BookOpeningProvider extends ReadPageProvider {

    public BookOpeningProvider(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public int getItemType() {
        return -3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_page_open;
    }

    @Override
    public void convert(BaseViewHolder helper, TxtPage item, int position) {
        TextView name = helper.getView(R.id.tv_book_name);
        TextView author = helper.getView(R.id.tv_author);
        name.setText(TextUtil.ensureNotNull(pageLoader.getCollBook().getName()));
        author.setText(TextUtil.ensureNotNull(pageLoader.getCollBook().getAuthor()));
        // The colour is set on every bind, so a colour change on the loader shows the next time
        // the page is bound.
        name.setTextColor(pageLoader.textColor);
        author.setTextColor(pageLoader.textColor);
    }
}
