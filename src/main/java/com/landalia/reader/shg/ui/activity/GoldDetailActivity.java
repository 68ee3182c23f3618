/*
 * Lists the user's gold coin records page by page, fed by a flow-account presenter. processLogic
 * asks for page 1, pull-to-refresh resets to page 1, and load-more requests the current page. Each
 * result clears the list when it is page 1, appends the items, enables load-more only when a full
 * page arrived, and advances the page counter. Both error and completion stop the refresh and
 * load-more spinners.
 */
package com.landalia.reader.shg.ui.activity;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.FlowAccountBean;
import com.landalia.reader.shg.presenter.contract.FlowAccountContract;
import com.landalia.reader.shg.ui.adapter.GoldDetailAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.FlowAccountPresenter;

/**
 * 金币明细
 */
public class GoldDetailActivity extends BaseMVPActivity<FlowAccountContract.Presenter> implements FlowAccountContract.View {

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public GoldDetailAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and is increased only after a page has been
     * delivered.
     */
    public int page = 1;  // 当前第几页


    @Override
    public int getContentId() {
        return R.layout.activity_gold_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("金币明细");
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Load-more stays off until the first result shows there may be more.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(smartRefreshLayout -> {
            // 下拉刷新
            page = 1;
            mPresenter.flowAccount(page);
        });
        mRefreshLayout.setOnLoadMoreListener(smartRefreshLayout -> {
            // 上拉加载
            mPresenter.flowAccount(page);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new GoldDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        mPresenter.flowAccount(page);
    }

    @Override
    public FlowAccountContract.Presenter bindPresenter() {
        return new FlowAccountPresenter();
    }

    @Override
    public void showError() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void complete() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFlowAccount(List<FlowAccountBean.DataBean> list) {
        if (page == 1) {
            mAdapter.clear();
        }

        mAdapter.addItems(list);

        // A page of 30 or more items counts as full. With 30 items load-more turns on, while 29
        // turns it off and marks the end of the list.
        mRefreshLayout.setEnableLoadMore(list.size() >= 30);
        // Incremented after adding, so the next load-more asks for the following page. A refresh
        // sets it back to 1 first.
        page ++;
    }
}
