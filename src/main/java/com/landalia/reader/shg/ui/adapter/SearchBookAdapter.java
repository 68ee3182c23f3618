/*
 * Lists search results, taking each row's view type from its SearchBookPackage while one
 * SearchBookHolder delegate class serves every type.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.packages.SearchBookPackage;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.ItemViewDelegate;
import unnamed.SearchBookHolder;

public class SearchBookAdapter extends BaseListAdapter<SearchBookPackage> {

    @Override
    public ItemViewDelegate<SearchBookPackage> createItemDelegate(int viewType) {
        return new SearchBookHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }
}
