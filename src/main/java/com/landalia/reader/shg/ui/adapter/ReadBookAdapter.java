/*
 * Shows CollBookBean entries through WholeAdapter, creating a new CollBookItemHolder delegate for
 * every view type requested.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.widget.adapter.WholeAdapter;

import unnamed.CollBookItemHolder;
import unnamed.ItemViewDelegate;

public class ReadBookAdapter extends WholeAdapter<CollBookBean> {
    @Override
    public ItemViewDelegate<CollBookBean> createItemDelegate(int viewType) {
        return new CollBookItemHolder();
    }
}
