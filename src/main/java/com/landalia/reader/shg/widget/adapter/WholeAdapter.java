package com.landalia.reader.shg.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.adapter.BaseListAdapter;

import java.util.List;

import unnamed.LoadMoreFooter;

/**
 * A list adapter that, when made with a DefaultConfig, ends its rows with a load-more footer:
 * the footer asks for the next page when it comes into view, shows an error to tap for a retry,
 * and shows the end once a page comes back empty.
 */
public abstract class WholeAdapter<T> extends BaseListAdapter<T> {
    /**
     * The footer type is kept apart from row types, so no row may use Integer.MIN_VALUE as its
     * type.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    public LoadMoreFooter loadMoreFooter;

    /**
     * Made this way, the adapter has no footer, and every footer call below does nothing.
     */
    public WholeAdapter() {
    }

    public WholeAdapter(Context context, DefaultConfig config) {
        loadMoreFooter = new LoadMoreFooter(context, config);
    }

    public boolean hasFooter() {
        // An empty list shows no footer, so no next page is asked for before the first one
        // arrives.
        return loadMoreFooter != null && !items.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, 20 rows give 21 positions, with the footer at position 20.
        return items.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == items.size()) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(loadMoreFooter.onCreateView(parent)) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Binding the footer is the point where the next page is asked for.
            loadMoreFooter.onBindView(holder.itemView);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    public void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener listener) {
        // This does nothing without a DefaultConfig, because there is no footer to hold the
        // listener.
        if (loadMoreFooter != null) {
            loadMoreFooter.setOnLoadMoreListener(listener);
        }
    }

    /**
     * A page came back: the footer waits for the next one, or shows the end when this one is
     * empty.
     */
    @Override
    public void addItems(List<T> data) {
        if (loadMoreFooter != null) {
            // The status is set before the rows are added, so a footer bound by that change
            // already sees it. An empty page means the end.
            loadMoreFooter.setLoadMoreStatus(data.isEmpty() ? LoadMoreView.STATUS_NO_MORE : LoadMoreView.STATUS_LOADING);
        }
        super.addItems(data);
    }

    /**
     * A new first page: the footer waits for the next one again.
     */
    @Override
    public void refreshItems(List<T> data) {
        if (loadMoreFooter != null) {
            // A refresh clears any earlier end or error state.
            loadMoreFooter.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        }
        super.refreshItems(data);
    }

    public void showLoadError() {
        if (loadMoreFooter != null) {
            loadMoreFooter.setLoadMoreStatus(LoadMoreView.STATUS_ERROR);
        }
    }

    /**
     * A view put in the list beside the rows, such as the load-more footer.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View view);
    }

    /**
     * The layouts the footer shows while loading, after an error, and at the end.
     */
    public static class DefaultConfig {
        /**
         * Replace these on a config to use other footer layouts.
         */
        public int loadingRes = R.layout.view_load_more_loading;
        public int errorRes = R.layout.view_load_more_error;
        public int noMoreRes = R.layout.view_load_more_end;
    }
}
