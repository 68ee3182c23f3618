package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Stands in for BRVAH 2.x's MultipleItemRvAdapter (not served at this version): rows are drawn by
 * the provider registered for their view type; a subclass registers its providers in
 * registerItemProvider() and names each row's type in getViewType(T).
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    public final ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /**
     * Registers the providers; call once, after the subclass's own fields are set.
     */
    public void finishInitialize() {
        registerItemProvider();
    }

    public abstract void registerItemProvider();

    public abstract int getViewType(T item);

    @Override
    int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        SparseArray<BaseItemProvider> providers = mProviderDelegate.getItemProviders();
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).mContext = mContext;
        }
        return createBaseViewHolder(inflate(providers.get(viewType).getLayoutId(), parent));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void convert(V helper, T item) {
        int position = helper.getLayoutPosition();
        mProviderDelegate.getItemProviders().get(helper.getItemViewType()).convert(helper, item, position);
    }

    /**
     * A click goes to the adapter's item-click listener when one is set, else to the row's provider.
     */
    @SuppressWarnings("unchecked")
    @Override
    void onItemClicked(V holder, View view, int position) {
        if (mOnItemClickListener != null) {
            super.onItemClicked(holder, view, position);
        } else {
            mProviderDelegate.getItemProviders().get(holder.getItemViewType()).onItemClick(holder, getItem(position), position);
        }
    }
}
