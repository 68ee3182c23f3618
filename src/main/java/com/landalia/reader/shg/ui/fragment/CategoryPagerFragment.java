/*
 * Shows the sub-categories of one named category as a two-column grid with pull-to-refresh. The
 * category name comes from saved state, or from the arguments, under "extra_name". A pull calls
 * the presenter's refreshSortBean, and the category list it returns reaches finishRefresh, which
 * keeps only the non-empty subs of the matching category. Clicking a cell opens
 * BookSortListActivity with the category name and that sub. initListeners uses the adapter that
 * setupViews creates, so setupViews must have run first.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookSortBean;
import com.landalia.reader.shg.model.bean.packages.SearchDetailResult;
import com.landalia.reader.shg.presenter.contract.BookSortContract;
import com.landalia.reader.shg.ui.activity.BookSortListActivity;
import com.landalia.reader.shg.ui.adapter.BookSortAdapter;
import com.landalia.reader.shg.ui.base.BaseLazyMVPFragment;
import com.landalia.reader.shg.widget.itemdecoration.GridDividerItemDecoration;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtil;
import unnamed.BookSortPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CategoryPagerFragment extends BaseLazyMVPFragment<BookSortContract.Presenter>
        implements BookSortContract.View,
        OnRefreshListener {

    /**
     * Compared with BookSortBean.getName() in finishRefresh to pick which category's subs are
     * shown.
     */
    public String categoryName;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public BookSortAdapter adapter;

    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Saved state wins over the arguments, so a recreated fragment keeps the name that
        // onSaveInstanceState wrote.
        if(savedInstanceState != null) {
            categoryName = savedInstanceState.getString("extra_name");
        } else {
            categoryName = getArguments().getString("extra_name");
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);


        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Adds 10dp spacing between grid cells.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(DimenUtil.dpToPx(10), 0));

        // The adapter flag is true only when the category name equals "女频". The field is assigned
        // inline so initListeners can attach the click listener to it.
        mRecyclerView.setAdapter(adapter = new BookSortAdapter("女频".equals(categoryName)));
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }


    /**
     * 刷新完成
     */
    @Override
    public void complete() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void receiveBook(List<SearchDetailResult.Book> books) {
    }

    /**
     * 刷新分类数据
     * @param sortBeans 分类
     */
    @Override
    public void finishRefresh(List<BookSortBean> sortBeans) {
        // A null result leaves the current items in place.
        if (sortBeans == null) {
            return;
        }
        List<String> data = new ArrayList<>();
        // Only the first bean whose name matches is used. For example, subs ["a", "", "b"] give
        // ["a", "b"]. If no bean matches, an empty list is passed and the grid is cleared.
        for (BookSortBean sortBean : sortBeans) {
            if (categoryName.equals(sortBean.getName())) {
                for (String sub : sortBean.getSubs()) {
                    if (!TextUtils.isEmpty(sub))
                        data.add(sub);
                }
                break;
            }
        }
        adapter.refreshItems(data);

    }

    @Override
    public void showError() {
        // Only stops the refresh spinner; the items already shown stay.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public BookSortContract.Presenter createPresenter() {
        return new BookSortPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the whole category list. The result comes back through finishRefresh, and
        // complete or showError ends the spinner.
        mPresenter.refreshSortBean();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        mRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(this);


        // The clicked position maps to a sub string, which is passed with the category name.
        adapter.setOnItemClickListener((view, position) -> BookSortListActivity.startActivity(getActivity(), categoryName , adapter.getItem(position)));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_pager;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that readArguments reads back.
        outState.putString("extra_name", categoryName);
        super.onSaveInstanceState(outState);
    }
}
