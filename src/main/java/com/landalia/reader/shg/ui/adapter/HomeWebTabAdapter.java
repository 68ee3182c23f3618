/*
 * Feeds a ViewPager2 one HomeWebFragment per store tab, built from the tab's position, name,
 * display and top values. setTabs replaces the list as a whole and ignores null or empty input.
 * Item ids are identity hashes of the tab objects, and containsItem checks those same hashes, so
 * the pager keeps fragments whose tab objects are still in the list and drops the rest.
 */
package com.landalia.reader.shg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.ui.fragment.HomeWebFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeWebTabAdapter extends FragmentStateAdapter {
    public List<StoreTabBean> tabs = new ArrayList<>();

    public HomeWebTabAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setTabs(List<StoreTabBean> tabs) {
        // A null or empty list keeps the current tabs and skips the refresh, so this method never
        // empties the pager.
        if (tabs != null && tabs.size() != 0) {
            this.tabs.clear();
            this.tabs.addAll(tabs);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StoreTabBean bean = tabs.get(position);
        return HomeWebFragment.newInstance(position, bean.getName(), bean.getDisplay(), bean.getTop());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Each tab is its own item, so a new tab list makes new pages in place of the old tabs' ones.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(tabs.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (StoreTabBean tab : tabs) {
            if (System.identityHashCode(tab) == itemId) {
                return true;
            }
        }
        return false;
    }

    public List<StoreTabBean> getTabs() {
        return tabs;
    }
}
