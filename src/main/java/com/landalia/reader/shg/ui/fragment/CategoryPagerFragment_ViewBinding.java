/*
 * Binds the two views from the fragment layout into the fragment's public fields by id, and clears
 * them again on unbind. One instance binds one target, and unbind may run only once.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryPagerFragment_ViewBinding implements Unbinder {
    public CategoryPagerFragment target;

    @UiThread
    public CategoryPagerFragment_ViewBinding(CategoryPagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted name appears in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryPagerFragment target = this.target;
        // A second unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
