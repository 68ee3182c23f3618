/*
 * Lists books through BaseListAdapter and hands one tag string both to each delegate it creates
 * and to each item view it binds. After setRankType changes the tag, later binds stamp the new
 * value on item views, while delegates created earlier keep the tag they were built with.
 */
package com.landalia.reader.shg.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import unnamed.BookItemHolder;
import unnamed.ItemViewDelegate;

public class BookItemAdapter extends BaseListAdapter<BookDetailBean> {

    public String tag;

    /**
     * tag may be updated later with setRankType.
     */
    public BookItemAdapter(String tag) {
        this.tag = tag;
    }

    public void setRankType(String tag) {
        this.tag = tag;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs before the base bind, so the view already carries the current tag while it is being
        // bound.
        holder.itemView.setTag(tag);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public ItemViewDelegate<BookDetailBean> createItemDelegate(int viewType) {
        return new BookItemHolder(tag);
    }
}
