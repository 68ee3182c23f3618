/*
 * Shows one sorted list of books in a pull-to-refresh RecyclerView and pages through it with a
 * presenter. Gender, store and sort type come from newInstance arguments or from saved state.
 * loadData asks the presenter for a refresh, and the adapter's load-more callback asks for further
 * pages. The presenter answers through finishRefresh, finishLoad, complete, showError and
 * showLoadError, and pageIndex is the counter shared between those requests and the callbacks that
 * advance it.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.SortBookBean;
import com.landalia.reader.shg.presenter.contract.BookSortListContract;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.adapter.BookSortListAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPFragment;
import com.landalia.reader.shg.widget.RefreshLayout;
import com.landalia.reader.shg.widget.adapter.WholeAdapter;
import com.landalia.reader.shg.widget.itemdecoration.DividerItemDecoration;

import java.util.List;

import unnamed.BookSortListPresenter;
import unnamed.BookSortListType;
import unnamed.LogUtils;

public class BookSortListFragment extends BaseMVPFragment<BookSortListContract.Presenter> implements
        BookSortListContract.View {
    @BindView(R.id.refresh_layout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_rv_content)
    public RecyclerView mRvContent;

    // Other
    public String gender;
    public String store;
    public BookSortListType sortType;
    /**
     * Page number sent with the next request: 0 for the first refresh, 1 after a non-empty
     * refresh, then raised by one for each loaded page.
     */
    public int pageIndex = 0;
    public int pageSize = 10;
    // Adapter
    public BookSortListAdapter adapter;

    public static Fragment newInstance(String gender, String store, BookSortListType type){
        Bundle bundle = new Bundle();
        bundle.putString("extra_gender", gender);
        // The key is spelled extra_stor here and in both initData and onSaveInstanceState; all
        // three must match or store comes back null.
        bundle.putString("extra_stor", store);
        bundle.putSerializable("extra_type", type);
        Fragment fragment = new BookSortListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public BookSortListContract.Presenter createPresenter() {
        return new BookSortListPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener((view, position) -> {
            String bookId=adapter.getItem(position).getBookId();
            LogUtils.log(" === "+adapter.getItem(position).toString());
            BookDetailActivity.startActivity(getContext(), bookId);
        });
        // Requests the page at the current pageIndex. pageIndex moves only when finishLoad runs,
        // so a failed load-more asks for the same page again.
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.loadSortBook(gender, store, pageIndex, pageSize);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state takes priority so the values survive recreation. Otherwise the arguments set
        // by newInstance are read, which means the fragment has to be created through that
        // factory.
        if (savedInstanceState != null){
            gender = savedInstanceState.getString("extra_gender");
            store = savedInstanceState.getString("extra_stor");
            sortType = (BookSortListType) savedInstanceState.getSerializable("extra_type");
        }else {
            gender = getArguments().getString("extra_gender");
            store = getArguments().getString("extra_stor");
            sortType = (BookSortListType) getArguments().getSerializable("extra_type");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // pageIndex is not saved, so after recreation this first request again uses 0.
        mRefreshLayout.showLoading();
        mPresenter.refreshSortBook(gender, store, pageIndex, pageSize);
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    public final void initRecyclerView(){
        adapter = new BookSortListAdapter(getContext(), new WholeAdapter.DefaultConfig());
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.addItemDecoration(new DividerItemDecoration(getContext()));
        mRvContent.setAdapter(adapter);
    }

    @Override
    public void finishLoad(List<SortBookBean> books) {
        adapter.addItems(books);
        // Example: after a refresh pageIndex is 1, load-more requests page 1, and its success
        // moves pageIndex to 2.
        pageIndex++;
    }

    @Override
    public void finishRefresh(List<SortBookBean> books) {
        // An empty refresh shows the empty state and leaves both pageIndex and the adapter's
        // current items unchanged.
        if (books.isEmpty()){
            mRefreshLayout.showEmpty();
        }else {
            pageIndex = 1;
            adapter.refreshItems(books);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_gender", gender);
        outState.putString("extra_stor", store);
        outState.putSerializable("extra_type", sortType);
    }

    @Override
    public void showError() {
        // Puts the whole refresh layout into its error state, while showLoadError below reports
        // the failure through the adapter instead.
        mRefreshLayout.showError();
    }

    @Override
    public void showLoadError() {
        adapter.showLoadError();
    }


}
