package com.landalia.reader.shg.ui.base;

import android.os.Bundle;

/**
 * A fragment that loads its data the first time it is resumed (for a page of a pager, the first
 * time it is shown): onLazyLoad, which by default calls loadData.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    @Override
    public void setUp(Bundle savedInstanceState) {
        // loadData is not called here. It waits for onLazyLoad on the first resume. initData here
        // is the no-argument one, not initData(Bundle).
        readArguments(savedInstanceState);
        setupViews(savedInstanceState);
        initListeners();
        initTabs();
        initData();
    }

    public void readArguments(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    public void initTabs() {
    }

    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        // Subclasses that override onLazyLoad must call this themselves if they still want
        // loadData.
        loadData();
    }
}
