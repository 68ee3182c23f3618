package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.RewardActivity;
import com.landalia.reader.shg.ui.activity.TaskCenterActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the reader's page providers: each draws one item type of TxtPage with the paints and
 * ad loaders of the shared PageLoader.
 */
public abstract class ReadPageProvider extends BaseItemProvider<TxtPage, BaseViewHolder> {
    /**
     * Provider subclasses read the loader through this field; the constructor sets it and this
     * class never replaces it.
     */
    public PageLoader pageLoader;

    public ReadPageProvider(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }

    /**
     * Wires the "no ad" panel: a reward video for ad-free time, or the task center.
     */
    public void bindNoAdPanel(BaseViewHolder helper) {
        helper.getView(R.id.layout_reward_video).setOnClickListener(v -> RewardActivity.startRewardActivity(mContext, "阅读器"));
        helper.getView(R.id.layout_open_vip).setOnClickListener(v -> UiHelpers.startActivity(mContext, TaskCenterActivity.class));
    }

    /**
     * Shows a YLH ad in the item's ad container, or the "no ad" panel while the page has none.
     */
    public void bindYlhAd(BaseViewHolder helper, TxtPage page) {
        // The panel's listeners are set on every bind, even when an ad shows, so a recycled holder
        // always has them.
        bindNoAdPanel(helper);
        // The cast holds only for YLH ad objects; a page carrying any other ad type throws
        // ClassCastException here.
        NativeUnifiedADData data = (NativeUnifiedADData) page.ad;
        // The ad container and the panel always get opposite visibilities, so a recycled holder
        // never shows both.
        helper.getView(R.id.view_ad).setVisibility(data != null ? View.VISIBLE : View.GONE);
        helper.getView(R.id.layout_no_ad).setVisibility(data != null ? View.GONE : View.VISIBLE);
        if (data == null) {
            return;
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(data.getTitle());
        ((TextView) helper.getView(R.id.tv_desc)).setText(data.getDesc());
        // Only layout_ad is registered as the ad's clickable view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(helper.getView(R.id.layout_ad));
        data.bindAdToView(mContext, (NativeAdContainer) helper.getView(R.id.view_ad), null, clickableViews);
    }
}
