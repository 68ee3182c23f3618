/*
 * Shows a paged list of books for one category and one rank, with pull-to-refresh and load-more.
 * The rank and category come from saved state or the arguments. loadBooks turns the rank into a
 * sort key and filter for the presenter, and the presenter's result comes back through finishLoad.
 * finishLoad replaces or appends the items and advances pageIndex. After the lazy load, a
 * CategoryEvent replaces the rank and triggers a refresh, which restarts at page 0. complete and
 * showError stop both the refresh and the load-more indicators.
 */
package com.landalia.reader.shg.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.presenter.contract.BookCategoryContract;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.adapter.BookItemAdapter;
import com.landalia.reader.shg.ui.base.BaseLazyMVPFragment;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryEvent;
import unnamed.BookCategoryPresenter;
import unnamed.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FindPagerFragment extends BaseLazyMVPFragment<BookCategoryContract.Presenter>
        implements
        BookCategoryContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    public String categoryName;

    /**
     * readArguments overwrites this default, and a CategoryEvent replaces it later.
     */
    public String rankType = "热搜榜";

    /**
     * Counts the pages that returned books. onRefresh resets it to 0, and only a non-empty result
     * increments it.
     */
    public int pageIndex = 0;
    /**
     * Passed to the presenter with every request as the page length.
     */
    public int pageSize = 20;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public BookItemAdapter adapter;

    /**
     * key becomes rankType and title becomes categoryName, under the keys that readArguments
     * reads.
     */
    public static Fragment newInstance(String key, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_cmd", key);
        bundle.putString("extra_name", title);
        Fragment fragment = new FindPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Saved state wins, so a rank switched by an event survives recreation;
        // onSaveInstanceState stores the current rankType.
        if(savedInstanceState != null) {
            rankType = savedInstanceState.getString("extra_cmd");
            categoryName = savedInstanceState.getString("extra_name");
        } else {
            rankType = getArguments().getString("extra_cmd");
            categoryName = getArguments().getString("extra_name");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        mRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // A position without an item is ignored instead of opening the detail screen.
        adapter.setOnItemClickListener((view, position) -> {
            BookDetailBean item = adapter.getItem(position);
            if(item == null) {
                return;
            }
            BookDetailActivity.startActivity(getContext(), item.getId());
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_cmd", rankType);
        outState.putString("extra_name", categoryName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        Drawable dr = ContextCompat.getDrawable(App.getAppContext(), R.drawable.shape_divider_height);
        decoration.setDrawable(dr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(decoration);

        // The adapter gets the starting rank, and finishLoad updates it on each result.
        mRecyclerView.setAdapter(adapter = new BookItemAdapter(rankType));
    }


    /**
     * 刷新完成
     */
    @Override
    public void complete() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }



    @Override
    public void showLoadMoreError() {
    }


    @Override
    public void finishLoad(List<BookDetailBean> books) {

        // The rank is set before the items change, so the new rows use the current rank.
        adapter.setRankType(rankType);

        // On the first page an empty result empties the list and pageIndex stays 0.
        if(pageIndex == 0) {
            if(books != null && !books.isEmpty()) {
                adapter.refreshItems(books);
                pageIndex ++;
            } else {
                adapter.refreshItems(new ArrayList<>());
            }
        } else {
            // Later pages append. For example, with pageIndex at 2, twenty books are appended and
            // pageIndex becomes 3. An empty page turns load-more off until the next onRefresh
            // turns it back on.
            if(books != null && !books.isEmpty()) {
                adapter.addItems(books);
                pageIndex ++;
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void showError() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public BookCategoryContract.Presenter createPresenter() {
        return new BookCategoryPresenter();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Registered through addDisposable and delivered on the main thread. autoRefresh ends in
        // onRefresh, which resets paging before it loads the new rank.
        addDisposable(EventBus.getDefault().toObservable(CategoryEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    rankType = event.rankType;
                    mRefreshLayout.autoRefresh();
                }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes a load-more turned off by an earlier empty page, and starts again from the first
        // page.
        mRefreshLayout.setEnableLoadMore(true);
        pageIndex = 0;
        loadBooks();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page at pageIndex, which finishLoad has already advanced past the last page
        // received.
        loadBooks();
    }

    // The rank name decides the sort order and the finished/new filter; unknown ranks load nothing
    public final void loadBooks() {
        switch (rankType) {
            case "热搜榜":
                mPresenter.loadBook(categoryName, null,
                        null, null, null, "searchcount",
                        pageIndex, pageSize);
                break;
            case "人气榜":
                mPresenter.loadBook(categoryName, null,
                        null, null, null, "favorCal",
                        pageIndex, pageSize);
                break;
            case "留存榜":
                mPresenter.loadBook(categoryName, null,
                        null, null, null, "score",
                        pageIndex, pageSize);
                break;
            case "完结榜":
                mPresenter.loadBook(categoryName, null,
                        "Y", null, null, "favorCal",
                        pageIndex, pageSize);
                break;
            case "新书榜":
                mPresenter.loadBook(categoryName, null,
                        "N", null, null, "favorCal",
                        pageIndex, pageSize);
                break;
            // An unknown rank sends no request, so finishLoad is not called for it.
            default:
                break;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_pager;
    }
}
