package unnamed;

import com.landalia.reader.shg.model.bean.packages.SearchBookPackage;

/**
 * One search result: the row of its book, as BookListHolder shows it.
 */
public class SearchBookHolder extends BaseItemHolder<SearchBookPackage> {
    public BookListHolder bookHolder = new BookListHolder();

    @Override
    public int getLayoutId() {
        return bookHolder.getLayoutId();
    }

    @Override
    public void initView() {
        // The inner holder must get this row's view and context before its initView runs.
        bookHolder.view = view;
        bookHolder.context = context;
        bookHolder.initView();
    }

    @Override
    public void onBind(SearchBookPackage data, int pos) {
        // Only the book of the package is shown.
        bookHolder.onBind(data.getCollBookBean(), pos);
    }
}
