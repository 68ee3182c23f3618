/*
 * Lists keyword strings through BaseListAdapter, with a new KeyWordHolder delegate for every view
 * type.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.ItemViewDelegate;
import unnamed.KeyWordHolder;

public class KeyWordAdapter extends BaseListAdapter<String> {

    @Override
    public ItemViewDelegate<String> createItemDelegate(int viewType) {
        return new KeyWordHolder();
    }
}
