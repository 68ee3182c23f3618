/*
 * Shows SortBookBean entries through WholeAdapter with a new SortBookHolder for every view type,
 * passing the context and DefaultConfig given at construction straight to the base class.
 */
package com.landalia.reader.shg.ui.adapter;

import android.content.Context;

import com.landalia.reader.shg.model.bean.SortBookBean;
import com.landalia.reader.shg.widget.adapter.WholeAdapter;

import unnamed.ItemViewDelegate;
import unnamed.SortBookHolder;

public class BookSortListAdapter extends WholeAdapter<SortBookBean> {
    public BookSortListAdapter(Context context, DefaultConfig defaultConfig) {
        super(context, defaultConfig);
    }

    @Override
    public ItemViewDelegate<SortBookBean> createItemDelegate(int viewType) {
        return new SortBookHolder();
    }
}
