/*
 * Lists StoreTabBean entries through BaseListAdapter, creating a new StoreTabHolder delegate for
 * every view type requested.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.ItemViewDelegate;
import unnamed.StoreTabHolder;

public class HomeTabSortAdapter extends BaseListAdapter<StoreTabBean> {

    @Override
    public ItemViewDelegate<StoreTabBean> createItemDelegate(int viewType) {
        return new StoreTabHolder();
    }
}
