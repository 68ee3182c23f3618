/*
 * Backs the home recommendation feed, where each HomeListItem row's itemType picks one of the
 * providers registered in registerItemProvider to render it. The click handlers either open
 * another screen or switch tabs, or they rebuild rows with HomeDataAssembler and write them over
 * the rows that follow the clicked one. Only the replaced range is refreshed. applySpanSize maps
 * each view type to a grid span width, so the same type numbers tie this adapter to
 * HomeRecyclerViewItemDecoration.
 */
package com.landalia.reader.shg.ui.recyclerview.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.landalia.reader.shg.ui.activity.FindActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.base.BaseMainActivity;

import java.util.List;

import unnamed.AdItemProvider;
import unnamed.BannerItemProvider;
import unnamed.BookItemProvider;
import unnamed.CategoryAdapter;
import unnamed.CategoryItemProvider;
import unnamed.FooterItemProvider;
import unnamed.HomeDataAssembler;
import unnamed.HomeListItem;
import unnamed.ListItemProvider;
import unnamed.NoticeItemProvider;
import unnamed.RankItemProvider;
import unnamed.TitleItemProvider;
import unnamed.TopRankItemProvider;

/**
 * 首页推荐的MultipleItemRvAdapter
 */
public class HomeMultipleItemAdapter extends MultipleItemRvAdapter<HomeListItem, BaseViewHolder> {

    public HomeMultipleItemAdapter(@Nullable List<HomeListItem> data) {
        super(data);
        // Sets up the provider delegate and runs registerItemProvider. It has to come after
        // super(data), and without it no provider is registered for any view type.
        finishInitialize();
    }

    /**
     * item的点击事件
     *
     * @param item     点击的item元素
     * @param position 点击的位置
     */
    public void handleItemClick(HomeListItem item, int position) {
        if ("list".equals(item.item.getStyleName())) {
            FindActivity.startActivity(mContext);
        } else if ("cat".equals(item.item.getStyleName())) {
            // The cast assumes the adapter lives in a BaseMainActivity. The null check only guards
            // against a null context, not one of another type.
            BaseMainActivity mainActivity = (BaseMainActivity) mContext;
            if (mainActivity != null) {
                mainActivity.setTabIndex(MainActivity.TAB_CATEGORY);
            }
        } else if ("bookTop".equals(item.item.getStyleName())) {
            FindActivity.startActivity(mContext);
        } else if (item.item.getBooks() == null) {
            return;
        } else if (item.item.getValidSize() >= item.item.getBooks().size()) {
            return;
        } else {
            // The rows are replaced with set, not inserted, so the list must already hold that
            // many rows after position. For example, position 5 with three built rows overwrites
            // 6, 7 and 8, and only that range is refreshed.
            List<HomeListItem> sms = HomeDataAssembler.buildItemRows(item.item, item.title);
            for (int i = 0; i < sms.size(); i++) {
                HomeListItem sm = sms.get(i);
                getData().set(position + i + 1, sm);

            }
            notifyItemRangeChanged(position + 1, sms.size());
        }
    }

    /**
     * 设置网格布局的spanSize
     */
    public void applySpanSize(int allSpanSize) {
        // With a 60-span grid, type 1 takes 12 spans (five per row) when allSpanSize is a multiple
        // of 5, otherwise 15 (four per row). Types 8 and 10 take 30 (two per row), type 3 takes 20
        // (three), type 4 takes 15 (four), and any other type fills the row.
        setSpanSizeLookup((gridLayoutManager, position) -> {
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case 1:
                    if (allSpanSize % 5 == 0) {
                        return 12;
                    } else {
                        return 15;
                    }
                case 8:
                case 10:
                    return 30;
                case 3:
                    return 20;
                case 4:
                    return 15;
                default:
                    return 60;
            }
        });
    }

    @Override
    public void registerItemProvider() {
        // 注册不同的Provider
        mProviderDelegate.registerProvider(new BannerItemProvider());
        mProviderDelegate.registerProvider(new RankItemProvider());
        mProviderDelegate.registerProvider(new TitleItemProvider());
        mProviderDelegate.registerProvider(new CategoryItemProvider());
        mProviderDelegate.registerProvider(new BookItemProvider());
        mProviderDelegate.registerProvider(new ListItemProvider());
        mProviderDelegate.registerProvider(new NoticeItemProvider());
        mProviderDelegate.registerProvider(new FooterItemProvider());
        mProviderDelegate.registerProvider(new CategoryAdapter());
        mProviderDelegate.registerProvider(new AdItemProvider());
        mProviderDelegate.registerProvider(new TopRankItemProvider());
    }

    /**
     * The returned itemType must equal the type of one registered provider, or the row has nothing
     * to render it.
     */
    @Override
    public int getViewType(HomeListItem bean) {
        return bean.itemType;
    }

    /**
     * 点击头部标题展开全部
     *
     * @param sm       点击的item元素
     * @param position 点击的位置
     */
    public void expandSubItems(HomeListItem sm, int position) {
        if (sm.item != null && "list".equals(sm.item.getStyleName())) {
            FindActivity.startActivity(mContext);
        } else {
            // A null item also lands here, so only change is used to rebuild the rows.
            List<HomeListItem> sms = HomeDataAssembler.buildCategoryRows(sm.change);
            for (int i = 0; i < sms.size(); i++) {
                HomeListItem item = sms.get(i);
                // Overwrites the two rows before the clicked header, so position must be at least
                // 2 and the row count assumes buildCategoryRows returns two items; only those two
                // rows are refreshed.
                getData().set(position - 2 + i, item);
            }
            notifyItemRangeChanged(position - 2, 2);
        }
    }
}
