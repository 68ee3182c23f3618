/*
 * Lists SearchHotBean entries through BaseListAdapter, creating a new SearchHotHolder delegate for
 * every view type requested.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.SearchHotBean;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.ItemViewDelegate;
import unnamed.SearchHotHolder;

public class SearchHotAdapter extends BaseListAdapter<SearchHotBean> {

    @Override
    public ItemViewDelegate<SearchHotBean> createItemDelegate(int viewType) {
        return new SearchHotHolder();
    }
}
