/*
 * Lists page-style drawables and highlights one of them. selectedPosition comes from a PageStyle's
 * ordinal or from a click, and each bind calls markSelected on the holder at that position.
 * setPageStyle does not refresh the list, so rows already shown keep their state until they are
 * bound again.
 */
package com.landalia.reader.shg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;
import com.landalia.reader.shg.ui.base.adapter.BaseViewHolder;

import unnamed.ItemViewDelegate;
import unnamed.PageStyle;
import unnamed.PageStyleHolder;

public class PageStyleAdapter extends BaseListAdapter<Drawable> {

    public int selectedPosition;

    @Override
    public ItemViewDelegate<Drawable> createItemDelegate(int viewType) {
        return new PageStyleHolder();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        PageStyleHolder itemBinder = (PageStyleHolder) baseViewHolder.itemBinder;
        if (selectedPosition == position) {
            itemBinder.markSelected();
        }
    }

    public void setPageStyle(PageStyle pageStyle) {
        // Assumes the drawables are in PageStyle declaration order, so ordinal 0 selects the first
        // item.
        selectedPosition = pageStyle.ordinal();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        selectedPosition = position;
        // Rebinds every row, so the newly clicked row can be marked selected.
        notifyDataSetChanged();
    }
}
