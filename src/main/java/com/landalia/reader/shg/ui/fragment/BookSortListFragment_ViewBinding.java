/*
 * Binds BookSortListFragment's refresh layout and RecyclerView to views found by id in the
 * inflated layout, and clears both fields again when unbind is called.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.RefreshLayout;

public class BookSortListFragment_ViewBinding implements Unbinder {
    public BookSortListFragment target;

    @UiThread
    public BookSortListFragment_ViewBinding(BookSortListFragment target, View source) {
        this.target = target;

        // Throws if either id is missing from source or the view found is not the stated class.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.refresh_rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookSortListFragment target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvContent = null;
    }
}
