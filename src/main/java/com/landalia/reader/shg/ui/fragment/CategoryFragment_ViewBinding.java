/*
 * Connects CategoryFragment's search and rank buttons, tab bar and pager to views found by id in
 * its layout, and clears those four fields when unbind runs.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or its view is not the stated class,
        // and the error message names the field.
        target.search = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'search'", ImageView.class);
        target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        // Stops a second unbind from running; the binding drops its target before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.mIvRank = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
