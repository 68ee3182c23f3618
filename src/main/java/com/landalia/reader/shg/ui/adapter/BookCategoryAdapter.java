/*
 * Shows category books in a RecyclerView, giving the first three positions one item layout and
 * every later position another. getItemViewType picks the type from the position alone.
 * onCreateViewHolder turns that type into a delegate through createItemDelegate, and the delegate
 * builds the item view that BaseViewHolder wraps.
 */
package com.landalia.reader.shg.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.base.adapter.BaseViewHolder;
import com.landalia.reader.shg.widget.adapter.WholeAdapter;

import unnamed.BookDetailHolder;
import unnamed.ItemViewDelegate;
import unnamed.LogUtils;
import unnamed.TopBookHolder;

public class BookCategoryAdapter extends WholeAdapter<BookDetailBean> {
    //分类的书籍类型
    public int normalViewType = 10;
    //分类排行榜单前三的样式类型
    public int topViewType = 11;


    @Override
    public ItemViewDelegate<BookDetailBean> createItemDelegate(int viewType) {
        // Any type other than topViewType, normalViewType included, gets a BookDetailHolder.
        if (viewType == topViewType) {
            return new TopBookHolder();
        } else {
            return new BookDetailHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        LogUtils.debug("getItemViewType:" + position);
        // 根据位置返回不同的viewType
        if (position < 3) {
            // Positions 0, 1 and 2 reach this branch, and position 3 onward gets normalViewType;
            // for example, position 5 gives 10.
            return topViewType;
        } else {
            return normalViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<BookDetailBean> itemViewDelegate = createItemDelegate(viewType);
        // Each holder gets a fresh delegate from createItemDelegate, so no delegate is shared
        // between rows.
        View itemView = itemViewDelegate.createItemView(parent);
        return new BaseViewHolder<>(itemView, itemViewDelegate);
    }
}
