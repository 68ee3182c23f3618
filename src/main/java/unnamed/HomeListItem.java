/*
 * Wraps one home-screen list row for a multi-type adapter, and getItemType returns the type that
 * the chosen constructor fixes. Each constructor fills only the fields its kind of row needs and
 * leaves the rest null or zero. The icon constructor gives type 1, pictures give 0, a package item
 * gives 2, a category gives 8 and a change entry gives 9. The book constructor and the bare-type
 * constructor take the type from the caller.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.HomeCategoryBean;
import com.landalia.reader.shg.model.bean.RoundBean;
import com.landalia.reader.shg.model.bean.packages.HomePackage;
import com.landalia.reader.shg.model.bean.packages.ItemChangeBean;

import java.util.List;

public class HomeListItem implements MultiItemEntity {
    public RoundBean.IconsBean icon;
    public int iconCount;
    public BookDetailBean book;
    public HomeCategoryBean category;
    public List<RoundBean.PicsBean> pics;
    public ItemChangeBean change;
    /**
     * No constructor sets this field; callers assign it directly.
     */
    public List<List<BookDetailBean>> bookRows;
    public HomePackage.Item item;
    public int itemType;
    public String title;
    /**
     * The 1-based rank of a top-list row (type 10), set by its caller; 0 on other rows.
     */
    public int rank;
    public HomeListItem(RoundBean.IconsBean icon, int iconCount, String title) {
        this.icon = icon;
        this.iconCount = iconCount;
        this.itemType = 1;
        this.title = title;
    }

    public HomeListItem(List<RoundBean.PicsBean> pics, String title) {
        this.pics = pics;
        this.itemType = 0;
        this.title = title;
    }

    /**
     * Stores the caller's itemType without any check, together with the book, its package item and
     * a title.
     */
    public HomeListItem(BookDetailBean book, int itemType, HomePackage.Item item, String title) {
        this.book = book;
        this.itemType = itemType;
        this.item = item;
        this.title = title;
    }

    public HomeListItem(HomePackage.Item item) {
        this.item = item;
        this.itemType = 2;
    }

    public HomeListItem(int itemType) {
        this.itemType = itemType;
    }

    public HomeListItem(HomeCategoryBean category) {
        this.category = category;
        this.itemType = 8;
    }

    public HomeListItem(ItemChangeBean change) {
        this.change = change;
        this.itemType = 9;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
