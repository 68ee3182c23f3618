/*
 * Shows one of four views at a time over the same area: the list that is the layout's first child,
 * a loading view, a centred "no data" text and a load-fail view. The three state views are added
 * in onFinishInflate. Each show* method passes its view to show, which makes it visible and hides
 * the rest.
 */
package com.landalia.reader.shg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landalia.reader.shg.R;

/**
 * A frame around a list (its child in the layout) that shows one state at a time: loading, the
 * list once loading finished, an empty note, or the load error.
 */
public class RefreshLayout extends FrameLayout {
    public View contentView;
    public View loadingView;
    public View emptyView;
    public View errorView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list must be the first child in the layout XML. It is read before the state views
        // are added, so index 0 is still the list. With no child it is null, and show then skips
        // it.
        contentView = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        loadingView = inflater.inflate(R.layout.view_loading_new, this, false);
        errorView = inflater.inflate(R.layout.view_load_fail, this, false);
        TextView empty = new TextView(getContext());
        empty.setText("暂无数据");
        empty.setTextColor(getResources().getColor(R.color.color_999));
        empty.setGravity(Gravity.CENTER);
        emptyView = empty;
        // The state views are added after the list, so they draw above it.
        addView(loadingView);
        // The empty text fills the whole frame, so its centre gravity centres the text in the
        // frame.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView);
        // The frame starts on the list, with all three state views gone.
        showFinish();
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showFinish() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public final void show(View shown) {
        // A view that is none of the four hides all of them. For example, show(null) leaves
        // nothing visible.
        for (View v : new View[]{contentView, loadingView, emptyView, errorView}) {
            if (v != null) {
                v.setVisibility(v == shown ? VISIBLE : GONE);
            }
        }
    }
}
