/*
 * Shows only the books flagged as in-read from the collected-book list that the presenter returns.
 * loadData asks the presenter to refresh. The presenter replies through finishRefresh, which stops
 * the refresh indicator, filters the list and hands the result to the adapter, or through
 * showErrorTip, which shows the message as a tip. Tapping a row opens the reader for the adapter
 * item at that position. initView has to run before initListener, because the click listener is
 * set on the adapter that initRecyclerView creates.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.presenter.contract.InReadContract;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.adapter.CollBookAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPFragment;
import com.landalia.reader.shg.widget.itemdecoration.GridDividerItemDecoration;
import com.landalia.reader.shg.widget.refresh.ScrollRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import unnamed.DimenUtil;
import unnamed.InReadPresenter;

public class BookInReadFragment extends BaseMVPFragment<InReadContract.Presenter>
        implements InReadContract.View {
    @BindView(R.id.book_shelf_rv_content)
    public ScrollRefreshRecyclerView mRvContent;
    public CollBookAdapter mAdapter;

    /**
     * Puts the position and two empty strings into the arguments. Nothing in this class reads them
     * back.
     */
    public static Fragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("extra_position", position);
        args.putString("extra_name", "");
        args.putString("extra_display", "");
        Fragment fragment = new BookInReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The outcome arrives later through finishRefresh or showErrorTip.
        mPresenter.refreshCollBooks();
    }

    @Override
    public void complete() {
        // Stops the indicator only while a refresh is actually showing.
        if (mRvContent.isRefreshing()) {
            mRvContent.stopRefreshing();
        }
    }

    public final void initRecyclerView() {
        mAdapter = new CollBookAdapter();
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 15 dp spacing, converted to pixels, between rows.
        mRvContent.addItemDecoration(new GridDividerItemDecoration(DimenUtil.dpToPx(15), 0));
        mRvContent.setAdapter(mAdapter);
        mRvContent.setEnabled(false);
    }

    @Override
    public void finishRefresh(List<CollBookBean> collBookBeans) {
        // Logs the count first, using 0 for a null list, so null replies are logged too.
        LogUtils.info("finishRefresh " + (collBookBeans == null ? 0 : collBookBeans.size()));
        // Stopped without checking isRefreshing, unlike complete, so the indicator ends even when
        // the list is null.
        mRvContent.stopRefreshing();
        // A null list leaves the adapter's current items untouched.
        if (collBookBeans == null) {
            return;
        } else {
            List<CollBookBean> books = filterInReadBooks(collBookBeans);
            // Example: [in-read A, null, not-in-read B, in-read C] becomes [A, C].
            mAdapter.refreshItems(books);
        }
    }

    @Override
    public void showErrorTip(String error) {
        LogUtils.error("showErrorTip() " + error);
        mRvContent.setTip(error);
        mRvContent.showTipDelayed();
    }

    @Override
    public InReadContract.Presenter createPresenter() {
        return new InReadPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((view, position) -> {
            LogUtils.info("start net ReadActivity  count " + position);
            // position indexes the adapter's filtered items, so getItem returns the in-read book
            // that was tapped.
            UiHelper.startReadActivity(getContext(), mAdapter.getItem(position));
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Builds a new list, leaving the input unchanged and keeping its order. Null entries are
     * skipped instead of causing a NullPointerException on isInRead.
     */
    public final List<CollBookBean> filterInReadBooks(List<CollBookBean> collBookBeans) {
        List<CollBookBean> inReadBooks = new ArrayList<>();
        for (CollBookBean book : collBookBeans) {
            if (book != null && book.isInRead())
                inReadBooks.add(book);
        }
        return inReadBooks;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf_in_read;
    }
}
