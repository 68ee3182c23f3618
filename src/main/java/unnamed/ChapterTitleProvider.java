/*
 * Binds a reader page that has an ad area for view type -4. It draws the page text, sizes and
 * places the ad box, wires the reward-video, task-centre and close buttons, and asks the loader
 * for a fresh ad view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.landalia.reader.shg.widget.page2.PageView2;

public class ChapterTitleProvider extends ReadPageProvider {
    public ChapterTitleProvider(PageLoader pageLoader) {
        super(pageLoader);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_read_page_tt_ad;
    }

    @Override
    public int getItemType() {
       return -4;
    }

    @Override
    public void convert(BaseViewHolder helper, TxtPage data, int position) {
        PageView2 pageView = helper.getView(R.id.view_page);
        pageView.setPageLoader(pageLoader);
        pageView.setTxtPage(data);

        View nativeAdView = helper.getView(R.id.view_ad);

        FrameLayout.LayoutParams params;
        // The ad spans the display minus a margin on each side; with displayWidth 1080 and
        // marginWidth 40 it is 1000 pixels wide, with 40 on the left and right.
        params = new FrameLayout.LayoutParams(pageLoader.displayWidth - 2 * pageLoader.marginWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.leftMargin = params.rightMargin = pageLoader.marginWidth;
        params.topMargin = data.adTopMargin;
        nativeAdView.setLayoutParams(params);

        // Each bind resets the ad to visible, so a row reused after its close button was tapped
        // shows the ad again.
        helper.setVisible(R.id.layout_ad, true);
        helper.setVisible(R.id.layout_no_ad, false);
        helper.setVisible(R.id.view_close, true);

        FrameLayout layoutAdContainer = helper.getView(R.id.layout_ad);
        helper.getView(R.id.layout_reward_video).setOnClickListener(v -> RewardActivity.startRewardActivity(mContext, "阅读器"));
        helper.getView(R.id.layout_open_vip).setOnClickListener(v -> UiHelpers.startActivity(mContext, TaskCenterActivity.class));
        helper.getView(R.id.view_close).setOnClickListener(v -> {
            helper.setVisible(R.id.layout_ad, false);
            helper.setVisible(R.id.layout_no_ad, true);
            helper.setVisible(R.id.view_close, false);
        });
        // 加载新的广告视图后替换旧视图并释放其资源
        pageLoader.mAdLoader.request(adView -> {
            // The old child is read before removeAllViews, because after that call it can no
            // longer be reached through the container for release.
            View preAdView = layoutAdContainer.getChildAt(0);
            layoutAdContainer.removeAllViews();
            layoutAdContainer.addView(adView);
            pageLoader.mAdLoader.releaseResource(preAdView);
        });
    }
}
