package com.landalia.reader.shg.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a vlayout list: its rows come from getLayoutId(), it is laid out by
 * getLayoutHelper(), and all its rows share the view type given to the constructor.
 */
public abstract class BaseDelegateAdapter<T, VH extends BaseViewHolder> extends DelegateAdapter.Adapter<VH> {
    public Context context;
    public List<T> items;
    /**
     * Every row of the section reports this one type.
     */
    public int viewType;

    public BaseDelegateAdapter(Context context, List<T> items, int viewType) {
        this.context = context;
        // The list is kept as given, not copied. Changes to it appear after a notify call.
        this.items = items;
        this.viewType = viewType;
    }

    /**
     * A section of one item, kept in a list of its own so it can be replaced in place.
     */
    public BaseDelegateAdapter(Context context, T item, int viewType) {
        this.context = context;
        this.items = new ArrayList<>();
        // The one item sits at position 0.
        this.items.add(item);
        this.viewType = viewType;
    }

    public abstract int getLayoutId();

    public abstract LayoutHelper getLayoutHelper();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return getLayoutHelper();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is never used. All rows answer the same type.
        return viewType;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, and every row gets getLayoutId(). The cast holds only
        // when VH is BaseViewHolder itself. A subclass VH fails with ClassCastException when the
        // holder is used.
        return (VH) new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }
}
