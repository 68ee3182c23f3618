/*
 * Shows CollBookBean entries through WholeAdapter, creating a BookListHolder delegate for every
 * view type and logging each type requested.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.widget.adapter.WholeAdapter;

import unnamed.BookListHolder;
import unnamed.ItemViewDelegate;
import unnamed.LogUtils;

public class BookListAdapter extends WholeAdapter<CollBookBean> {

    @Override
    public ItemViewDelegate<CollBookBean> createItemDelegate(int viewType) {
        LogUtils.info("createViewHolder " + viewType);
        return new BookListHolder();
    }
}
