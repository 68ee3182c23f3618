/*
 * Home screen with a search entry, a reading-history link, a tab strip kept in step with a
 * ViewPager2 of per-tab pages, and a floating ad. Tabs come from the presenter's loadStoreTabs
 * result; refreshTabs rebuilds the strip and hands the same list to the pager adapter so their
 * indices match. Collapsing the app bar swaps a header icon for a search button. The floating ad
 * appears when a PopBean arrives on the event bus. Scroll events then slide it aside while a list
 * settles and bring it back when scrolling stops.
 */
package com.landalia.reader.shg.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.PopBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.presenter.contract.HomeContract;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.ReadRecordActivity;
import com.landalia.reader.shg.ui.activity.SearchActivity;
import com.landalia.reader.shg.ui.activity.UiHelpers;
import com.landalia.reader.shg.ui.adapter.HomeWebTabAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.DimenUtil;
import unnamed.EventBus;
import unnamed.HomePresenter;
import unnamed.LogUtils;
import unnamed.PopBeanHolder;
import unnamed.ScrollStateEvent;
import com.bumptech.glide.Glide;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeFragment extends BaseMVPFragment<HomeContract.Presenter> implements HomeContract.View, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.home_tv_search)
    public TextView mTvSearch;
    @BindView(R.id.tv_history)
    public TextView mTvHistory;
    @BindView(R.id.tab_tl_indicator)
    public TabLayout tabLayout;
    @BindView(R.id.tab_vp)
    public ViewPager2 viewPager;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.iv_tab_change)
    public ImageView mIvTabChange; // utilised to show search button when tab is collapsed
    @BindView(R.id.iv_floating)
    public ImageView mIvFloating; // floating ad

    /**
     * Kept as one instance so onOffsetChanged can attach it to the header icon again and again.
     */
    public View.OnClickListener searchClickListener = v -> SearchActivity.startSearchActivity(getActivity());
    public HomeWebTabAdapter pagerAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int size = DimenUtil.dpToPx(15);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_search_selected);
        // setCompoundDrawables draws a drawable at its own bounds, so they are set to a 15dp
        // square first; without them the icon would have no size.
        drawable.setBounds(0, 0, size, size);

        mTvSearch.setCompoundDrawables(drawable, null, null, null);
        pagerAdapter = new HomeWebTabAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }

    public final void showFloatingButton() {
        // Returns the ad to its laid-out position by clearing the translation set in
        // hideFloatingButton.
        mIvFloating.animate()
            .translationX(0)
            .translationY(0)
            .setInterpolator(new LinearInterpolator())
            .start();
    }

    public final void hideFloatingButton() {
        // The cast requires the ad's parent to be a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mIvFloating.getLayoutParams();
        int bottomMargin = params.bottomMargin;
        int rightMargin = params.rightMargin;

        // Moves the ad right by half its width plus its right margin, and up by its height plus
        // its bottom margin. For a 100px square with margins of 20 and 30, that is +70px across
        // and -130px vertically.
        mIvFloating.animate()
            .translationX(mIvFloating.getWidth() * 0.5f + rightMargin)
            .translationY(-mIvFloating.getHeight() - bottomMargin)
            .setInterpolator(new LinearInterpolator())
            .start();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mTvSearch.setOnClickListener(v -> SearchActivity.startSearchActivity(getActivity()));
        mTvHistory.setOnClickListener(v -> UiHelpers.startActivity(getActivity(), ReadRecordActivity.class));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Inflates the custom tab layout only when the tab has none yet, then copies the
                // tab's text into it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_custom_tab);
                }

                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns an unselected tab to the default TabLayout
                // rendering, so only the current tab uses the custom layout.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the strip in step when the page changes by swiping or by code.
                tabLayout.getTabAt(position).select();
            }
        });
    }

    @Override
    public void finishRefresh(List<StoreTabBean> tabs) {
        refreshTabs(tabs);
    }

    /**
     * Selects the tab whose display text equals {@code tab}.
     */
    public void selectTab(String tab) {
        // Returns without change when tabs are not loaded, the name is empty, or no tab matches.
        // Otherwise only the first matching index is selected.
        if (pagerAdapter.getTabs() == null || TextUtils.isEmpty(tab)) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getTabs().size(); i++) {
            if (tab.equals(pagerAdapter.getTabs().get(i).getDisplay())) {
                tabLayout.getTabAt(i).select();
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listener is attached only while the fragment
        // is resumed.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Any nonzero offset gives a ratio above 0, so the search button shows as soon as the bar
        // starts to collapse; offset -1 with a range of 200 gives 0.005. Float division keeps a
        // zero range from throwing: offset 0 then gives NaN and falls to the else branch.
        if (((float) Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange() > 0) {
            mIvTabChange.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_search_selected));
            mIvTabChange.setOnClickListener(searchClickListener);
        } else {
            mIvTabChange.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.red_points));
            mIvTabChange.setOnClickListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void showErrorTip(String error) {
        LogUtils.log("== showErrorTip " + error);
    }

    public final void refreshTabs(List<StoreTabBean> data) {
        // Tabs are rebuilt in list order, so tab i and pager page i describe the same
        // StoreTabBean.
        tabLayout.removeAllTabs();
        for (StoreTabBean bean : data) {
            tabLayout.addTab(tabLayout.newTab().setText(bean.getDisplay()));
        }
        pagerAdapter.setTabs(data);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        mPresenter.loadStoreTabs();
        // PopBean deliveries are observed on the main thread because the handler touches views;
        // addDisposable holds the subscription.
        addDisposable(
            EventBus.getDefault().toObservable(PopBeanHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(popBeanHolder -> {
                    showFloatingAd(popBeanHolder.popBean);
                })
        );
    }

    @Override
    public void finishUpdate() {

    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public final void showFloatingAd(PopBean ad) {
        // The scroll-event subscription is made only when the ad goes from hidden to visible.
        // Later ads reuse that subscription while the ad stays visible.
        if (mIvFloating.getVisibility() != View.VISIBLE) {
            mIvFloating.setVisibility(View.VISIBLE);
            observeFloatingEvents();
        }
        Glide.with(this)
            .load(ad.getAdUrl())
            .centerCrop()
            .into(mIvFloating);
        // Ads that name books open the book detail page. Others pass their jump target to the
        // host, which must be a MainActivity for the cast to hold.
        mIvFloating.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(ad.getBooks())) {
                BookDetailActivity.startActivity(getActivity(), ad.getBooks());
            } else {
                ((MainActivity) getActivity()).processLink(ad.getJumpTarget());
            }
        });
    }


    public final void observeFloatingEvents() {
        addDisposable(
            EventBus.getDefault()
                .toObservable(ScrollStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scrollEvent -> {
                    // HomeWebFragment posts true when its list starts settling after a fling and
                    // false when the list goes idle.
                    if (scrollEvent.scrolling) {
                        // should be hidden
                        hideFloatingButton();
                    } else {
                        showFloatingButton();
                    }
                })
        );
    }
}
