/*
 * Lists plain strings and passes the ascending flag fixed at construction to every
 * CategoryItemHolder; a later change to the field reaches only delegates created afterwards.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.CategoryItemHolder;
import unnamed.ItemViewDelegate;

public class BookSortAdapter extends BaseListAdapter<String> {

    public boolean ascending;

    public BookSortAdapter(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public ItemViewDelegate<String> createItemDelegate(int viewType) {
        return new CategoryItemHolder(ascending);
    }
}
