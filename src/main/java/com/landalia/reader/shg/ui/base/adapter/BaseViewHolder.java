package com.landalia.reader.shg.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ItemViewDelegate;

/**
 * Basic implementation for any holder. Takes the view
 * and its corresponding binder.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

  public ItemViewDelegate<T> itemBinder;

  public BaseViewHolder(View itemView, ItemViewDelegate<T> itemBinder) {
    super(itemView);
    this.itemBinder = itemBinder;
    // The binder sets up its views once, when the holder is created, not on every bind.
    itemBinder.initView();
  }
}
