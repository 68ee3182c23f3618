/*
 * Fills the picture carousel row of a home page. Glide loads each picture model from its banner
 * URL with a loading placeholder. A tap hands the picture's jump target to LinkRouter, and the
 * row's pics list becomes the banner's data.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.RoundBean;
import com.landalia.reader.shg.ui.recyclerview.home.HomeXBanner;

/**
 * The picture carousel at the head of a home page (row type 0). A tapped picture opens its link.
 */
public class BannerItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        HomeXBanner banner = helper.getView(R.id.banner);
        // Models are cast to RoundBean.PicsBean here and in the click listener, so data.pics must
        // hold only that type.
        banner.loadImage((xBanner, model, view, pos) -> Glide.with(mContext)
                .load(((RoundBean.PicsBean) model).getXBannerUrl())
                .placeholder(R.drawable.ic_book_loading)
                .into((ImageView) view));
        banner.setOnItemClickListener((xBanner, model, view, pos) ->
                LinkRouter.route(((RoundBean.PicsBean) model).jumpTarget, new LinkCallback(mContext)));
        banner.setBannerData(data.pics);
    }
}
