package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;

/**
 * A book as a cover card, four to a row (row type 4): like the three-to-a-row card, with the
 * book's category under its name.
 */
public class CategoryItemProvider extends BookItemProvider {

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        super.convert(helper, data, position);
        // Runs after the parent's convert, so the category replaces the author the parent wrote
        // into tv_book_type.
        helper.setText(R.id.tv_book_type, data.book.getCategory());
    }
}
