package com.landalia.reader.shg.ui.base;

import android.os.Bundle;
import android.view.View;

import unnamed.BasePresenter;

/**
 * A fragment with a presenter that loads the first time it is resumed: onLazyLoad starts
 * autoRefresh, which by default calls onRefresh (a pull-to-refresh page starts its header
 * instead). Also shows and hides groups of views.
 */
public abstract class BaseLazyMVPFragment<T extends BasePresenter> extends BaseMVPFragment<T> {

    @Override
    public void setUp(Bundle savedInstanceState) {
        // Runs the steps of both fragment families, and loadData at setup too. autoRefresh then
        // runs again on the first resume.
        readArguments(savedInstanceState);
        initData(savedInstanceState);
        setupViews(savedInstanceState);
        initView(savedInstanceState);
        initWidget(savedInstanceState);
        initAd();
        initListener();
        initListeners();
        bindListeners();
        initClick();
        processLogic();
        loadData();
    }

    public void readArguments(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initAd() {
    }

    @Override
    public void onLazyLoad() {
        // Override autoRefresh to start a refresh header; by default it goes straight to
        // onRefresh.
        autoRefresh();
    }

    public void autoRefresh() {
        onRefresh();
    }

    public void onRefresh() {
    }

    /**
     * Every view passed in must be non-null.
     */
    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
