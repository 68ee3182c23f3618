/*
 * Hosts two pager pages under the tabs "男生" and "女生", each a FindPagerFragment for "男频" or "女频"
 * that shares the same starting rank. It also hosts a left column of rank TextViews driven by
 * TabSelector. readArguments builds the page list, initListeners creates the TabSelector, and
 * initData then wires the pager and highlights the starting rank, so initListeners must run before
 * initData. Clicking a rank posts a CategoryEvent through EventBus, which the pager pages receive.
 * Clicking the category entry opens MainActivity on its category tab and closes this screen.
 */
package com.landalia.reader.shg.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.SearchActivity;
import com.landalia.reader.shg.ui.adapter.SimpleTabAdapter;
import com.landalia.reader.shg.ui.base.BaseLazyFragment;
import com.landalia.reader.shg.widget.page.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryEvent;
import unnamed.PreferenceManager;
import unnamed.EventBus;

public class FindFragment extends BaseLazyFragment implements SimpleTabAdapter.TabProvider {

    /**
     * Text color of the highlighted rank; normalColor is used for all the others.
     */
    private int selectedColor = Color.rgb(255, 85, 0);
    private int normalColor = Color.rgb(51, 51, 51);

    /**
     * Filled in readArguments, in the same order as the titles in getTabs.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * key is the starting rank and is matched against the rank TextViews' text. title is stored
     * under "extra_name".
     */
    public static FindFragment newInstance(String key, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_cmd", key);
        bundle.putString("extra_name", title);
        FindFragment fragment = new FindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.find_left_panel)
    public LinearLayout leftPanel;
    @BindView(R.id.f_retrun)
    public ImageView ivRetrun;
    @BindView(R.id.f_cat)
    public TextView tvCat;
    @BindView(R.id.f_list_hot)
    public TextView tvListHot;
    @BindView(R.id.f_list_popular)
    public TextView tvListPopular;
    @BindView(R.id.f_list_stay)
    public TextView tvListStay;
    @BindView(R.id.f_list_done)
    public TextView tvListDone;
    @BindView(R.id.f_list_new)
    public TextView tvListNew;

    @BindView(R.id.f_search)
    public ImageView search;

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;

    /**
     * Starting rank, set in readArguments and used once in initData to highlight the matching rank
     * view.
     */
    public String keyword;

    public TabSelector tabSelector;

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);


    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void initData() {
        // Only the page currently shown is moved to the resumed state.
        mViewPager.setAdapter(new SimpleTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabIndicatorFullWidth(false);

        // Highlights the view whose text equals keyword; with no match, every view keeps the
        // normal style.
        tabSelector.selectTab(keyword);

        // When the stored "sex" preference is "female", the second tab is selected, which shows
        // the "女频" page.
        if ("female".equals(PreferenceManager.getInstance().getString("sex"))) {
            mTabLayout.getTabAt(1).select();
        }
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public String[] getTabs() {
        // Index 0 and 1 line up with the two pages added in readArguments.
        return new String[]{"男生", "女生"};
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ivRetrun.setOnClickListener(v -> {
            getActivity().finish();
        });
        search.setOnClickListener(v -> {
            SearchActivity.startSearchActivity(getActivity());
        });

        // tvCat is bound like the ranks, but its click is handled separately in
        // TabSelector.onClick.
        tabSelector = new TabSelector(tvCat, tvListHot, tvListPopular, tvListStay, tvListDone, tvListNew);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);

        keyword = getArguments().getString("extra_cmd");

        String name = getArguments().getString("extra_name");

        // A missing or empty key falls back to the "热搜榜" rank.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "热搜榜";
        }

        // Both pages start with the same rank; later rank clicks reach both through the posted
        // event.
        fragments.add(FindPagerFragment.newInstance(keyword, "男频"));
        fragments.add(FindPagerFragment.newInstance(keyword, "女频"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * Keeps one highlighted TextView out of a fixed set and routes clicks on them. Each view
     * passed to the constructor gets this class as its click listener.
     */
    public class TabSelector implements View.OnClickListener {
        public TextView selectedView;

        public List<TextView> tabViews = new ArrayList<>();

        public TabSelector(TextView... tabViews) {
            for (TextView tabView : tabViews) {
                bindTab(tabView);
            }
        }

        public void bindTab(TextView tabView) {
            tabView.setOnClickListener(this);
            tabViews.add(tabView);
        }

        /**
         * Returns null until selectTab matches a view or a view is clicked.
         */
        public String getSelectedText() {
            if(selectedView == null) return null;
            return selectedView.getText().toString();
        }

        /**
         * Changes only the styling and selectedView; unlike onClick, it posts no event.
         */
        public void selectTab(String keyword) {
            for (TextView tabView : tabViews) {
                if (tabView.getText().toString().equals(keyword)) {
                    tabView.setTextColor(selectedColor);
                    tabView.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.gray_bg));
                    selectedView = tabView;
                } else {
                    tabView.setTextColor(normalColor);
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        @Override
        public void onClick(View v) {

            for (TextView tabView : tabViews) {
                if (v == tabView) {
                    tabView.setTextColor(selectedColor);
                    tabView.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.gray_bg));
                    selectedView = tabView;
                } else {
                    tabView.setTextColor(normalColor);
                    tabView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            // The category entry leaves this screen instead of posting a rank; every other view
            // posts its own text as the new rank.
            if(v.getId() == R.id.f_cat) {
                MainActivity.startMainActivityTab(getActivity(), MainActivity.TAB_CATEGORY);
                getActivity().finish();
            } else {
                postSearchEvent(getSelectedText());
            }
        }


    }

    /**
     * A null or empty keyword becomes "热搜榜". Every CategoryEvent subscriber receives the event, so
     * each pager page that has subscribed switches rank and refreshes.
     */
    private void postSearchEvent(String keyword) {

        if (keyword == null || keyword.isEmpty())
            keyword = "热搜榜";

        EventBus.getDefault().post(new CategoryEvent(keyword));

    }
}
