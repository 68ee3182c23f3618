/*
 * Replaces BaseFragment's setup order with a longer one. initWidget, initListeners, bindListeners,
 * initClick and processLogic run between the view hooks and loadData, all from onViewCreated once
 * the view is bound. The presenter is made in onCreate, which comes before onCreateView, so every
 * setup step may use mPresenter. The subscriptions are cleared with the view, while the presenter
 * is detached only in onDestroy.
 */
package com.landalia.reader.shg.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.BasePresenter;

/**
 * A fragment with a presenter: createPresenter makes it when the fragment is created and it stays
 * attached until the fragment is destroyed. Subscriptions given to addDisposable end with the
 * view.
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment {

    /**
     * Set in onCreate and left attached until onDestroy, so it outlives a view that is destroyed
     * and created again.
     */
    public T mPresenter;
    /**
     * Created on the first addDisposable call, so it stays null if the fragment never adds a
     * subscription.
     */
    public CompositeDisposable mDisposable;

    public abstract T createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void setUp(Bundle savedInstanceState) {
        // Same order as BaseFragment.setUp, with the extra hooks added before loadData.
        initData(savedInstanceState);
        initView(savedInstanceState);
        initWidget(savedInstanceState);
        initListener();
        initListeners();
        bindListeners();
        initClick();
        processLogic();
        loadData();
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void initClick() {
    }

    public void processLogic() {
    }

    public void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            // clear rather than dispose, because a cleared CompositeDisposable still accepts new
            // subscriptions when the view is created again.
            mDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after the base teardown, pairing with the attachView call in onCreate.
        mPresenter.detachView();
    }
}
