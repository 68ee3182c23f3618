package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stands in for BRVAH 2.x's BaseItemProvider (not served at this version): draws the rows of one
 * view type of a MultipleItemRvAdapter and handles their clicks.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The list's context, set by the adapter before the first row of this type is made. */
    public Context mContext;

    public abstract int getItemType();

    public abstract int getLayoutId();

    public abstract void convert(V helper, T data, int position);

    public void onItemClick(V helper, T data, int position) {
    }
}
