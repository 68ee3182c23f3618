/*
 * Lists FlowAccountBean.DataBean records through BaseListAdapter, creating a new GoldDetailHolder
 * delegate for every view type requested.
 */
package com.landalia.reader.shg.ui.adapter;

import com.landalia.reader.shg.model.bean.FlowAccountBean;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.GoldDetailHolder;
import unnamed.ItemViewDelegate;

public class GoldDetailAdapter extends BaseListAdapter<FlowAccountBean.DataBean> {


    @Override
    public ItemViewDelegate<FlowAccountBean.DataBean> createItemDelegate(int viewType) {
        return new GoldDetailHolder();
    }
}
