/*
 * Shows one section heading string in a single full-width block.
 */
package com.landalia.reader.shg.ui.recyclerview.task.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.recyclerview.BaseDelegateAdapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * 表示标题的列表
 *
 */
public class TaskTitleAdapter extends BaseDelegateAdapter<String, BaseViewHolder> {

    public TaskTitleAdapter(Context context, String title, int viewType) {
        super(context, title, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_title;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The title is the adapter's only item and getItemCount pins the count at one, so position
        // here is always 0.
        holder.setText(R.id.text_view, items.get(position));
    }
}
