/*
 * Shows the books of one sub-category as a single tab, giving BaseTabActivity one fragment and one
 * title. The gender and sub strings arrive as intent extras and are read in initData after the
 * base class's own setup. They go to a BookSortListFragment with the HOT list type, and sub also
 * becomes the tab's title.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseTabActivity;
import com.landalia.reader.shg.ui.fragment.BookSortListFragment;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;

import java.util.Collections;
import java.util.List;

import unnamed.BookSortListType;

/**
 * The books of one sub-category (such as 都市 of 男频), in one tab.
 */
public class BookSortListActivity extends BaseTabActivity {
    public NoScrollViewPager mTabViewPage;

    public String gender;
    public String sub;

    /**
     * The literal extra keys must match those read in initData.
     */
    public static void startActivity(Context context, String gender, String sub) {
        Intent intent = new Intent(context, BookSortListActivity.class);
        intent.putExtra("extra_gender", gender);
        intent.putExtra("extra_sub", sub);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_base_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base setup runs first; only then are the two extras read.
        super.initData(savedInstanceState);
        gender = getIntent().getStringExtra("extra_gender");
        sub = getIntent().getStringExtra("extra_sub");
    }

    @Override
    public List<Fragment> createTabFragments() {
        // Singleton lists cannot be changed, so there is exactly one tab, showing the HOT list.
        return Collections.singletonList(BookSortListFragment.newInstance(gender, sub, BookSortListType.HOT));
    }

    @Override
    public List<String> createTabTitles() {
        // The sub-category name is the only tab title, for example 都市.
        return Collections.singletonList(sub);
    }
}
