/*
 * Binds a home-list section header for adapter item type 2. The button text and the title depend
 * on the item's style name: "cat", "bookTop", and a fallback for every other style. The change
 * button's visibility follows isCouldChange, and its clicks are registered through
 * addOnClickListener.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.StoreTabTopBean;
import com.landalia.reader.shg.model.bean.packages.HomePackage;

public class TitleItemProvider extends BaseItemProvider<HomeListItem, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, HomeListItem item, int position) {
        helper.setVisible(R.id.tv_change, item.item.isCouldChange());
        helper.addOnClickListener(R.id.tv_change);
        if ("cat".equals(item.item.getStyleName())) {
            // The button reads "View more" for category sections.
            helper.setText(R.id.tv_change, "查看更多");
            helper.setText(R.id.tv_title, item.item.getTitle());
        } else if ("bookTop".equals(item.item.getStyleName())) {
            // Ranking sections show "Full ranking >".
            helper.setText(R.id.tv_change, "完整榜单 >");
            HomePackage.Item obj = item.item;
            // The title is set only when the item is a MetaBean; for other item classes this
            // branch leaves the title view untouched.
            if (obj instanceof StoreTabTopBean.MetaBean) {
                // Appends the current month and day, formatted as an update note, to the ranking
                // name.
                helper.setText(R.id.tv_title, ((StoreTabTopBean.MetaBean) obj).getName() +
                        DateUtils.format(System.currentTimeMillis(), " · MM月dd日更新"));
            }
        } else {
            // All other styles show "Change batch" with the item's own title.
            helper.setText(R.id.tv_change, "换一换");
            helper.setText(R.id.tv_title, item.item.getTitle());
        }
        // The divider line is hidden only for the item at position 0.
        helper.setVisible(R.id.view_line, position != 0);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_title;
    }
}
