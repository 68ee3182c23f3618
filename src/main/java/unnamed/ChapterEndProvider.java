/*
 * Binds the TT chapter-end page. The no-ad panel is visible while the ad frame is empty, and when
 * the loader has a chapter-end adapter an express ad is requested. The ad view that arrives
 * replaces the frame's content and hides the panel, and the ad it displaced is handed back to the
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;

/**
 * The TT chapter-end page: an express ad, with the "no ad" panel until one is rendered.
 */
public class ChapterEndProvider extends ReadPageProvider {

    public ChapterEndProvider(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public int getItemType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_page_chapter_end;
    }

    @Override
    public void convert(BaseViewHolder helper, TxtPage item, int position) {
        bindNoAdPanel(helper);
        FrameLayout layoutAd = helper.getView(R.id.layout_ad);
        // A recycled page that already holds an ad keeps the panel hidden until the new ad
        // arrives.
        helper.getView(R.id.layout_no_ad).setVisibility(layoutAd.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        if (pageLoader.ttChapterEndAdapter == null) {
            return;
        }
        pageLoader.ttChapterEndAdapter.request(adView -> {
            // Taken before removeAllViews so it can be released afterwards; it is null when the
            // frame was empty.
            View preAdView = layoutAd.getChildAt(0);
            layoutAd.removeAllViews();
            layoutAd.addView(adView);
            helper.getView(R.id.layout_no_ad).setVisibility(View.GONE);
            pageLoader.ttChapterEndAdapter.releaseResource(preAdView);
        });
    }
}
