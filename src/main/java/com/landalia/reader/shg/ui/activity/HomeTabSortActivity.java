/*
 * Lists the home store tabs passed in a serializable intent extra, under the title 频道排序.
 * startActivity puts the list in, initData reads it back, and initWidget fills a new adapter with
 * it, so initData must run first.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.ui.adapter.HomeTabSortAdapter;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.landalia.reader.shg.widget.itemdecoration.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;

public class HomeTabSortActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public HomeTabSortAdapter mAdapter;

    public List<StoreTabBean> mTabBeanList;


    @Override
    public int getContentId() {
        return R.layout.activity_home_sort;
    }

    public static void startActivity(Context context, List<StoreTabBean> list) {
        Intent intent = new Intent(context, HomeTabSortActivity.class);
        // The cast requires the list's runtime class to be Serializable, such as ArrayList, or it
        // fails here.
        intent.putExtra("home_tabs", (Serializable)list);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // An unchecked cast back to the list type. The value is null if the activity was started
        // without the extra.
        mTabBeanList = (List<StoreTabBean>) getIntent().getSerializableExtra("home_tabs");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("频道排序");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new HomeTabSortAdapter();
        mAdapter.addItems(mTabBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
