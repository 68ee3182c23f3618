/*
 * Fragment that binds one refreshable recycler view from the shelf layout and passes every
 * lifecycle hook straight to BaseFragment. initView also calls initViews, whose body is empty.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseFragment;
import com.landalia.reader.shg.widget.refresh.ScrollRefreshRecyclerView;

public class BookCollectFragment extends BaseFragment {
    @BindView(R.id.book_shelf_rv_content)
    public ScrollRefreshRecyclerView mRvContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as BookInReadFragment, which is why the book_shelf_rv_content id
        // bound above can be found in it.
        return R.layout.fragment_bookshelf_in_read;
    }

    public final void initViews() {
    }
}
