/*
 * Shows the gold exchange screen as a tab pager whose pages come from a goods presenter.
 * processLogic triggers refreshGoods. Each finished goods package adds one GoodsFragment, installs
 * a fresh tab adapter, and links the tab layout to the pager. The activity itself supplies the
 * adapter's fragment list and its single fixed tab title.
 */
package com.landalia.reader.shg.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.packages.GoodsSortPackage;
import com.landalia.reader.shg.presenter.contract.GoldExchangeContract;
import com.landalia.reader.shg.ui.adapter.SimpleTabAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.ui.fragment.GoodsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoldExchangePresenter;

/**
 * 金币兑换页面
 */
public class GoldExchangeActivity extends BaseMVPActivity<GoldExchangeContract.Presenter>
        implements GoldExchangeContract.View, SimpleTabAdapter.TabProvider {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Shared with the tab adapter through getFragments. It grows by one entry with each
     * finishGoods call.
     */
    public List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_gold_exchange;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("金币兑换");
    }

    @Override
    public void processLogic() {
        super.processLogic();
        mPresenter.refreshGoods();
    }


    @Override
    public GoldExchangeContract.Presenter bindPresenter() {
        return new GoldExchangePresenter();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void finishGoods(GoodsSortPackage category) {
        mFragments.add(GoodsFragment.newInstance(category.getAds()));

        mViewPager.setAdapter(new SimpleTabAdapter(this, this));

        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public List<Fragment> getFragments() {
        return mFragments;
    }

    @Override
    public String[] getTabs() {
        // A single title, so the tab count matches the one fragment added after the first load.
        return new String[]{"免广告时长"};
    }
}
