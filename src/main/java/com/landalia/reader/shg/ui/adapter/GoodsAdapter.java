/*
 * Lists goods and keeps a single selection. A click goes through the base handler first, then
 * setSelectedPosition marks only the clicked item and redraws the list. getSelectedItem reads the
 * item at the stored index.
 */
package com.landalia.reader.shg.ui.adapter;

import android.view.View;

import com.landalia.reader.shg.model.bean.packages.GoodsPackage;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.GoodsHolder;
import unnamed.ItemViewDelegate;

public class GoodsAdapter extends BaseListAdapter<GoodsPackage.DataBean> {

    public int selectedPosition;

    @Override
    public ItemViewDelegate<GoodsPackage.DataBean> createItemDelegate(int viewType) {
        return new GoodsHolder();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        // Clears the flag on every other item, so at most one is selected; an index outside the
        // list is still stored but leaves no item selected.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            GoodsPackage.DataBean dataBean = items.get(i);
            dataBean.setSelected(i == selectedPosition);
        }
        notifyDataSetChanged();
    }


    public GoodsPackage.DataBean getSelectedItem() {
        return items.get(selectedPosition);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        setSelectedPosition(position);

    }
}
