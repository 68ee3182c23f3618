/*
 * Binds the refresh layout and the recycler view into FindPagerFragment's public fields by id, and
 * unbind clears them. One instance serves one target, and unbind works only once.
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

public class FindPagerFragment_ViewBinding implements Unbinder {
    public FindPagerFragment target;

    @UiThread
    public FindPagerFragment_ViewBinding(FindPagerFragment target, View source) {
        this.target = target;

        // The lookup fails right away if the id is missing from the layout or the view has another
        // type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPagerFragment target = this.target;
        // A repeated unbind throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
