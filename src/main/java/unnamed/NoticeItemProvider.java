package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;

/**
 * The closing row of a home page (row type 6): a notice that the list ends here.
 */
public class NoticeItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public int getItemType() {
        // Must equal the item type of the HomeListItem rows this provider draws.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_bottom;
    }

    /**
     * Left empty because the layout has no data to bind.
     */
    @Override
    public void convert(BaseViewHolder helper, HomeListItem data, int position) {
    }
}
