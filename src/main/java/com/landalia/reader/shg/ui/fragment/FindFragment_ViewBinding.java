/*
 * Binds the rank column, the back and search icons, the tab strip and the pager into
 * FindFragment's public fields by id, and unbind sets each one back to null. The binding is
 * one-shot, and a second unbind throws.
 */
package com.landalia.reader.shg.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class FindFragment_ViewBinding implements Unbinder {
    public FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // Each lookup fails right away if the layout lacks the id or the view has another type.
        // The quoted field name is used in that error.
        target.leftPanel = Utils.findRequiredViewAsType(source, R.id.find_left_panel, "field 'leftPanel'", LinearLayout.class);
        target.ivRetrun = Utils.findRequiredViewAsType(source, R.id.f_retrun, "field 'ivRetrun'", ImageView.class);
        target.tvCat = Utils.findRequiredViewAsType(source, R.id.f_cat, "field 'tvCat'", TextView.class);
        target.tvListHot = Utils.findRequiredViewAsType(source, R.id.f_list_hot, "field 'tvListHot'", TextView.class);
        target.tvListPopular = Utils.findRequiredViewAsType(source, R.id.f_list_popular, "field 'tvListPopular'", TextView.class);
        target.tvListStay = Utils.findRequiredViewAsType(source, R.id.f_list_stay, "field 'tvListStay'", TextView.class);
        target.tvListDone = Utils.findRequiredViewAsType(source, R.id.f_list_done, "field 'tvListDone'", TextView.class);
        target.tvListNew = Utils.findRequiredViewAsType(source, R.id.f_list_new, "field 'tvListNew'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'search'", ImageView.class);
        // The tab strip and pager must both exist before initData calls setupWithViewPager on
        // them.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // The target is cleared before the fields, so any later call on this binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to its views.
        target.leftPanel = null;
        target.ivRetrun = null;
        target.tvCat = null;
        target.tvListHot = null;
        target.tvListPopular = null;
        target.tvListStay = null;
        target.tvListDone = null;
        target.tvListNew = null;
        target.search = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
