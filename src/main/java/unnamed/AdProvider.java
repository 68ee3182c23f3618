/*
 * Binds a reading page that carries a YLH middle ad: PageView2 draws the page text, and the ad
 * frame is sized to the page width between the margins and placed at the page's adTopMargin. The
 * ad held by the TxtPage is then bound. When the page holds none yet, one is requested from the
 * loader's middle adapter, stored on the page and bound again.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.page2.PageView2;

/**
 * A text page with a YLH ad between its lines. The page asks for an ad until it holds one.
 */
public class AdProvider extends ReadPageProvider {

    public AdProvider(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public int getItemType() {
        // The view type of these pages; it differs from the opening page (-3) and the chapter-end
        // page (-1).
        return -5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_page_ylh_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, TxtPage item, int position) {
        PageView2 pageView = helper.getView(R.id.view_page);
        pageView.setPageLoader(pageLoader);
        pageView.setTxtPage(item);

        // Example: displayWidth 1080 with marginWidth 40 gives a 1000 px frame, and the 40 px side
        // margins centre it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pageLoader.displayWidth - 2 * pageLoader.marginWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = pageLoader.marginWidth;
        params.topMargin = item.adTopMargin;
        helper.getView(R.id.layout_ad_page).setLayoutParams(params);

        bindYlhAd(helper, item);
        // The ad is stored on the TxtPage, so a page bound again reuses it instead of asking anew;
        // with no middle adapter the page stays without an ad.
        if (item.ad == null && pageLoader.ylhMiddleAdapter != null) {
            pageLoader.ylhMiddleAdapter.request(data -> {
                item.ad = data;
                pageLoader.ylhMiddleAdapter.cacheShowed(data);
                bindYlhAd(helper, item);
            });
        }
    }
}
