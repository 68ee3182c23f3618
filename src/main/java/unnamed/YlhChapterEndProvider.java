package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;

/**
 * The YLH chapter-end page. While no ad could be had it shows the "no ad" panel in its place.
 */
public class YlhChapterEndProvider extends ReadPageProvider {

    public YlhChapterEndProvider(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public int getItemType() {
        // Equals pageType -2 of TxtPage, the YLH chapter-end page.
        return -2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_page_ylh_end;
    }

    @Override
    public void convert(BaseViewHolder helper, TxtPage item, int position) {
        // Bound first with whatever ad the page has. With none, the "no ad" panel shows.
        bindYlhAd(helper, item);
        // A request is made only while the page has no ad, and only when the adapter exists.
        if (item.ad == null && pageLoader.ylhChapterEndAdapter != null) {
            pageLoader.ylhChapterEndAdapter.request(data -> {
                // Kept on the page so that binding it again needs no new request.
                item.ad = data;
                pageLoader.ylhChapterEndAdapter.cacheShowed(data);
                bindYlhAd(helper, item);
            });
        }
    }
}
