/*
 * Supplies the layout and binding for adapter items of type 0, giving each bound row's PageView2
 * the shared pageLoader and then its TxtPage.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.page2.PageView2;

public class ChapterStartProvider extends ReadPageProvider {

    public ChapterStartProvider(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_page_no_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, TxtPage item, int position) {
        PageView2 pageView2 = helper.getView(R.id.view_page);
        // Both the loader and the page are set on every bind because view holders are reused for
        // other positions.
        pageView2.setPageLoader(pageLoader);
        pageView2.setTxtPage(item);
    }
}
