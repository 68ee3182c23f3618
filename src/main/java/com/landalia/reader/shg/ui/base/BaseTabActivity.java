package com.landalia.reader.shg.ui.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;

import java.util.List;

/**
 * A screen of tabs: the pages of createTabFragments in the pager {@code tab_vp}, with the titles
 * of createTabTitles in the tab bar {@code tab_tl_indicator} (both ids are bound by
 * BaseTabActivity_ViewBinding, so the layout must have them).
 */
public abstract class BaseTabActivity extends BaseActivity {

    public TabLayout mTlIndicator;
    public NoScrollViewPager mVp;

    public TabFragmentAdapter fragmentAdapter;

    public abstract List<Fragment> createTabFragments();

    public abstract List<String> createTabTitles();

    @Override
    public void initWidget() {
        super.initWidget();
        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), createTabFragments(), createTabTitles());
        // Every page is kept alive off screen. With 4 pages all 4 stay, so switching tabs never
        // recreates a page.
        mVp.setOffscreenPageLimit(fragmentAdapter.getCount());
        mVp.setAdapter(fragmentAdapter);
        // The tabs are rebuilt from the adapter's page titles, so this must follow setAdapter.
        // createTabTitles needs at least one title per fragment, since getPageTitle indexes it by
        // page.
        mTlIndicator.setupWithViewPager(mVp);
    }

    /**
     * Shows the page at index; an index outside the pages is ignored.
     */
    public void setTabIndex(int index) {
        // A negative index, or one at or past the count, does nothing. With no pages every index
        // is ignored.
        if (index < 0 || index >= fragmentAdapter.getCount()) {
            return;
        }
        mVp.setCurrentItem(index);
    }

    /**
     * Keeps the fragments it is given and tells which one is on screen.
     */
    public static class TabFragmentAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;
        public Fragment currentFragment;

        public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            // Only the page on screen is resumed. The other pages get onResume when they become
            // current, so per-visit work can live in onResume.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The lists are kept as given. Changing them later needs notifyDataSetChanged.
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // This stays null until the pager first sets a primary item.
            currentFragment = (Fragment) object;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }
    }
}
