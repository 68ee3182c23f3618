/*
 * Backs a ViewPager with fragments and titles that a TabProvider supplies once, at construction.
 * Both constructors read the provider's fragments and titles right away, so later changes to what
 * the provider returns go unseen. The page count comes from the titles array, and getItem uses the
 * same position to index the fragment list.
 */
package com.landalia.reader.shg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] tabTitles;
    public TabProvider tabProvider;



    public SimpleTabAdapter(FragmentActivity fragmentActivity, TabProvider tabProvider) {
        super(fragmentActivity.getSupportFragmentManager());
        this.tabProvider = tabProvider;
        this.fragments = tabProvider.getFragments();
        this.tabTitles = this.tabProvider.getTabs();
    }

    public SimpleTabAdapter(@NonNull FragmentManager fm, int behavior, TabProvider tabProvider) {
        super(fm, behavior);
        this.tabProvider = tabProvider;
        this.fragments = tabProvider.getFragments();
        this.tabTitles = this.tabProvider.getTabs();
    }

    @Override
    public int getCount() {
        // Assumes the fragment list has at least as many entries as there are titles, since
        // getItem indexes it by these positions.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public interface TabProvider {
        List<Fragment> getFragments();

        String[] getTabs();
    }

}
