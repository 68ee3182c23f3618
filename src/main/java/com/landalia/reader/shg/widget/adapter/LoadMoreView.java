package com.landalia.reader.shg.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The footer of a WholeAdapter list: one of three layouts, for loading, error and the end.
 */
public class LoadMoreView extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_NO_MORE = 3;

    public View loadingView;
    public View errorView;
    public View noMoreView;
    /**
     * The view starts loading. Binding the footer then asks for the first further page.
     */
    public int status = STATUS_LOADING;
    public OnLoadMoreListener onLoadMoreListener;

    public LoadMoreView(Context context, int loadingRes, int errorRes, int noMoreRes) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(loadingRes, this, false);
        errorView = inflater.inflate(errorRes, this, false);
        noMoreView = inflater.inflate(noMoreRes, this, false);
        addView(loadingView);
        addView(errorView);
        addView(noMoreView);
        // Tapping the error asks for the same page again.
        errorView.setOnClickListener(v -> {
            // The status must be set to loading before reset, because reset only asks for a page
            // while loading.
            setLoadMoreStatus(STATUS_LOADING);
            reset();
        });
        // Sets the starting visibility. Only the loading layout shows.
        setLoadMoreStatus(STATUS_LOADING);
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
        loadingView.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(status == STATUS_ERROR ? VISIBLE : GONE);
        noMoreView.setVisibility(status == STATUS_NO_MORE ? VISIBLE : GONE);
    }

    /**
     * Called when the footer is bound, that is when the list reached its end: while loading, the
     * next page is asked for.
     */
    public void reset() {
        // In the error and end states, binding the footer asks for nothing. With no listener
        // nothing is asked either.
        if (status == STATUS_LOADING && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
