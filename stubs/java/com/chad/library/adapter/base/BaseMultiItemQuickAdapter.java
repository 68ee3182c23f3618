package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Stands in for BRVAH 2.x's BaseMultiItemQuickAdapter (not served at this version): each item
 * names its view type, and addItemType gives each type its layout.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        // A null item throws here, unlike BRVAH's default type.
        return mData.get(position).getItemType();
    }

    @Override
    V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(inflate(layouts.get(viewType), parent));
    }
}
