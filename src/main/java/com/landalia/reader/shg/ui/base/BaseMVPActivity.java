package com.landalia.reader.shg.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.BasePresenter;

/**
 * A screen with a presenter: bindPresenter creates it and it is attached to this screen before
 * the layout and the other steps of BaseActivity run, so every step may use mPresenter.
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity {

    public T mPresenter;

    public abstract T bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created and attached before super.onCreate, so mPresenter exists in every BaseActivity
        // step. No view is set yet at this point.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy has disposed the screen's subscriptions.
        mPresenter.detachView();
    }
}
