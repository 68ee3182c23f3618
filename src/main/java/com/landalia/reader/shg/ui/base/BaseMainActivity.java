/*
 * Builds the main screen's tab bar and forwards tab selection to onTabSelect, which subclasses
 * override. BaseTabActivity first sets up the pager and tabs. Then each tab gets a custom view
 * whose icon and name switch between a selected look and a normal look. The presenter is created
 * and attached before super.onCreate and detached in onDestroy.
 */
package com.landalia.reader.shg.ui.base;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.MainTabBean;
import com.landalia.reader.shg.presenter.contract.MainContract;

/**
 * The main screen's tab host: the pages in {@code tab_vp} and, in {@code tab_tl_indicator}, one
 * tab per MainTabBean (icon and name, layout_main_tab). Selecting a tab calls onTabSelect.
 */
public abstract class BaseMainActivity extends BaseTabActivity implements MainContract.View {

    public MainContract.Presenter mPresenter;

    public abstract MainContract.Presenter bindPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is bound and attached before super.onCreate, so any setup the base
        // onCreate runs can already reach it.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        MainTabBean[] tabs = MainTabBean.getMainTabs();
        // The loop stops at whichever is shorter, the beans or the tabs. A tab without a bean
        // keeps its plain title, and a bean without a tab is skipped.
        for (int i = 0; i < tabs.length && i < mTlIndicator.getTabCount(); i++) {
            TabLayout.Tab tab = mTlIndicator.getTabAt(i);
            tab.setCustomView(R.layout.layout_main_tab);
            StateListDrawable icon = new StateListDrawable();
            // StateListDrawable returns the first state set that matches. The empty set matches
            // every state, so the selected entry must come first or the normal icon would always
            // show.
            icon.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(this, tabs[i].resSelectedId));
            icon.addState(new int[]{}, ContextCompat.getDrawable(this, tabs[i].resNormalId));
            ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab_icon)).setImageDrawable(icon);
            TextView name = tab.getCustomView().findViewById(R.id.tv_tab_name);
            name.setText(tabs[i].name);
            // The colours follow the same order as the icon states: commom_red when selected,
            // color_999 otherwise.
            name.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{ContextCompat.getColor(this, R.color.commom_red), ContextCompat.getColor(this, R.color.color_999)}));
        }
        mTlIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener only fires on later changes, so the page shown at start-up is reported once
        // by hand.
        onTabSelect(mVp.getCurrentItem());
    }

    public void onTabSelect(int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only after super.onDestroy has run.
        mPresenter.detachView();
    }
}
