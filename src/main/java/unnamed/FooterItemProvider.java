package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;

/**
 * The bar under a group (row type 9): "换一换" swaps the category cards above it, "查看更多" under a
 * "list" group opens the full list. Its click goes to the adapter's child-click listener.
 */
public class FooterItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        // Must equal the row type the adapter gives footer rows, or the bar is never bound.
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_change;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
        boolean list = data.item != null && "list".equals(data.item.getStyleName());
        helper.setText(R.id.tv_more, list ? "查看更多" : "换一换");
        // The click is registered on layout_change, so the child-click listener receives that id,
        // not tv_more.
        helper.addOnClickListener(R.id.layout_change);
    }
}
