/*
 * Draws one icon entry of a home page's head, for rows of type 1. It loads the entry's image, sets
 * its title, and on tap passes the entry's jump target to LinkRouter.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;

/**
 * One icon entry of a home page's head (row type 1): the operator's image and name; a tap opens
 * its link.
 */
public class AdItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        // Rows of type 1 are drawn by this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_icon;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        // Shows ic_book_loading until the image loads. data.icon must not be null, here or in
        // onItemClick.
        Glide.with(mContext).load(data.icon.img)
                .placeholder(R.drawable.ic_book_loading)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, data.icon.title);
    }

    @Override
    public void onItemClick(BaseViewHolder helper, HomeListItem data, int position) {
        // The jump target is handed to LinkRouter with a LinkCallback made from the provider's
        // context.
        LinkRouter.route(data.icon.jumpTarget, new LinkCallback(mContext));
    }
}
