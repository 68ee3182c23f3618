/*
 * Hosts two book-category pages under a tab bar, plus search and ranking buttons that open other
 * screens. The fragment itself acts as the tab provider: SimpleTabAdapter takes the pages from
 * getFragments and the titles from getTabs, matching them by index. initTabs then links the tab
 * bar to the pager.
 */
package com.landalia.reader.shg.ui.fragment;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.FindActivity;
import com.landalia.reader.shg.ui.activity.SearchActivity;
import com.landalia.reader.shg.ui.adapter.SimpleTabAdapter;
import com.landalia.reader.shg.ui.base.BaseLazyFragment;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceManager;

public class CategoryFragment extends BaseLazyFragment implements SimpleTabAdapter.TabProvider {
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.f_search)
    public ImageView search;
    @BindView(R.id.iv_rank)
    public ImageView mIvRank;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        search.setOnClickListener(v -> {
            SearchActivity.startSearchActivity(getActivity());
        });

        mIvRank.setOnClickListener(view -> FindActivity.startActivity(getActivity()));
    }

    @Override
    public void initTabs() {
        mViewPager.setAdapter(new SimpleTabAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabIndicatorFullWidth(false);
        // A stored sex of "female" preselects the second tab at index 1; any other value leaves
        // the first tab selected.
        if ("female".equals(PreferenceManager.getInstance().getString("sex"))) {
            mTabLayout.getTabAt(1).select();
        }
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The order here must line up with getTabs, since positions 0 and 1 pair each page with
        // its title.
        fragments.add(CategoryNewPagerFragment.newInstance("男频"));
        fragments.add(CategoryNewPagerFragment.newInstance("女频"));
        return fragments;
    }

    @Override
    public String[] getTabs() {
        return new String[]{"男生", "女生"};
    }

    @Override
    public void loadData() {
        super.loadData();
    }
}
