/*
 * Shows a filterable, paged grid of books for one gender channel. It has five tab rows: category,
 * completion, word count, keyword and rank. Selecting a tab in any row re-queries from page zero,
 * and pull-up load-more fetches the next page. Every query reads the current selection of all five
 * rows through the get* helpers and passes it, with gender, pageIndex and pageSize, to the
 * presenter's loadBook. The presenter answers through finishLoad, showError and complete, which
 * fill the adapter, swap in the fail or footer views and advance pageIndex. Picking a category
 * replaces the keyword row's tabs with that category's list.
 */
package com.landalia.reader.shg.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.SortBookRequestBean;
import com.landalia.reader.shg.presenter.contract.BookCategoryContract;
import com.landalia.reader.shg.ui.activity.BookDetailActivity;
import com.landalia.reader.shg.ui.adapter.BookCategoryAdapter2;
import com.landalia.reader.shg.ui.base.BaseMVPFragment;
import com.landalia.reader.shg.widget.CategoryTabLayout;
import com.landalia.reader.shg.widget.itemdecoration.BookCategoryTopItemDecoration;
import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BookCategoryPresenter;

public class CategoryNewPagerFragment extends BaseMVPFragment<BookCategoryContract.Presenter>
        implements BookCategoryContract.View {

    /**
     * Insertion order is kept, so category tabs appear in put order and the first key "全部" lands
     * at index 0, which getCategory sends as null. Each value becomes the keyword row for its
     * category. Every array starts with "全部", so keyword index 0 is likewise sent as null.
     */
    public static Map<String, String[]> maleCategoryKeywords = new LinkedHashMap<>();

    static {
        maleCategoryKeywords.put("全部", new String[]{"全部"});
        maleCategoryKeywords.put("校园", new String[]{"全部", "美女", "热血", "爽文", "异能", "都市", "学生", "逆袭", "暧昧", "功法", "校花"});
        maleCategoryKeywords.put("都市", new String[]{"全部", "美女", "爽文", "生活", "热血", "草根", "异能", "暧昧", "扮猪吃虎", "装逼", "逆袭"});
        maleCategoryKeywords.put("科幻", new String[]{"全部", "美女", "热血", "爽文", "末世", "草根", "生存", "科幻", "未来", "进化", "异能"});
        maleCategoryKeywords.put("历史", new String[]{"全部", "美女", "爽文", "热血", "架空", "凡人流", "权谋", "草根", "东方", "争霸", "天才流"});
        maleCategoryKeywords.put("武侠", new String[]{"全部", "热血", "美女", "江湖", "爽文", "武侠", "凡人流", "天才流", "东方", "功法", "升级流"});
        maleCategoryKeywords.put("游戏", new String[]{"全部", "美女", "热血", "爽文", "都市", "天才流", "系统", "升级流", "网游", "异世", "草根"});
        maleCategoryKeywords.put("玄幻", new String[]{"全部", "美女", "热血", "爽文", "东方", "功法", "异世", "天才流", "至尊", "玄幻", "升级流"});
        maleCategoryKeywords.put("军事", new String[]{"全部", "热血", "美女", "爽文", "抗日", "特种兵", "架空", "系统", "都市", "军事", "铁血"});
        maleCategoryKeywords.put("竞技", new String[]{"全部", "热血", "美女", "都市", "爽文", "竞技", "学生", "草根", "天才流", "系统", "NBA"});
        maleCategoryKeywords.put("仙侠", new String[]{"全部", "美女", "爽文", "热血", "都市", "修真", "至尊", "重生", "草根", "逆袭", "装逼"});
        maleCategoryKeywords.put("奇幻", new String[]{"全部", "美女", "热血", "西方", "爽文", "凡人流", "魔法", "奇幻", "无敌流", "天才流", "至尊"});
    }

    /**
     * Chosen over the male map only when gender equals "女频". It is laid out the same way, with
     * "全部" first among the keys and in every array.
     */
    public static Map<String, String[]> femaleCategoryKeywords = new LinkedHashMap<>();

    static {
        femaleCategoryKeywords.put("全部", new String[]{"全部"});
        femaleCategoryKeywords.put("幻想言情", new String[]{"全部", "宠文", "腹黑", "架空", "灵异", "鬼夫", "现言", "幻想", "轻松", "穿越", "欢喜冤家"});
        femaleCategoryKeywords.put("现代言情", new String[]{"全部", "总裁", "豪门", "宠文", "腹黑", "霸道", "契约", "都市", "养成", "妖孽", "虐文"});
        femaleCategoryKeywords.put("青春校园", new String[]{"全部", "校草", "宠文", "青春", "现言", "腹黑", "校园", "养成", "都市", "契约", "欢喜冤家"});
        femaleCategoryKeywords.put("古代言情", new String[]{"全部", "架空", "穿越", "腹黑", "宠文", "女强", "王爷", "爽文", "妖孽", "重生", "王妃"});
    }

    /**
     * Order matters here: getCompleteStatus, getWordRange and getRankType translate tab positions
     * within these arrays, so reordering entries changes the filters that are sent.
     */
    public static String[] completeStatuses = {"全部", "已完结", "连载中"};
    public static String[] wordCountRanges = {"全部", "100万字以下", "100-200万字", "200万字以上"};
    public static String[] rankTypes = {"人气榜", "好评榜", "热搜榜"};

    @BindView(R.id.tab_layout_category)
    public CategoryTabLayout mTabLayoutCategory;
    @BindView(R.id.tab_layout_complete)
    public CategoryTabLayout mTabLayoutComplete;
    @BindView(R.id.tab_layout_words)
    public CategoryTabLayout mTabLayoutWords;
    @BindView(R.id.tab_layout_keyword)
    public CategoryTabLayout mTabLayoutKeyword;
    @BindView(R.id.tab_layout_rank)
    public TabLayout mTabLayoutRank;
    @BindView(R.id.layout_keyword)
    public LinearLayout mLayoutKeyword;
    @BindView(R.id.iv_show_down)
    public ImageView mIvShowDown;
    @BindView(R.id.iv_close_down)
    public ImageView mIvCloseDown;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_rv_content)
    public RecyclerView mRvContent;
    public BookCategoryAdapter2 categoryAdapter;

    /**
     * Read from the arguments or from saved state; getKeywordMap compares it against "女频".
     */
    public String gender;
    public String sort = "校园";
    /**
     * Next page to request. refreshBooks resets it to 0, and it advances only when finishLoad
     * receives a non-empty page, so an empty or failed page is requested again by the next
     * load-more.
     */
    public int pageIndex = 0;
    public int pageSize = 20;

    /**
     * Each getter inflates its view on first use and reuses it after that, so each view exists at
     * most once per fragment instance.
     */
    public View loadingView;
    public View loadFailView;
    public View bottomView;

    /**
     * initData reads extra_gender from these arguments when there is no saved state, so the
     * fragment expects to be created here.
     */
    public static Fragment newInstance(String gender) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gender", gender);
        Fragment categoryFragment = new CategoryNewPagerFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_new_pager;
    }

    @Override
    public void processLogic() {
        super.processLogic();
        setupTabs();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state takes priority over arguments, so gender and sort survive recreation. The
        // keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            gender = savedInstanceState.getString("extra_gender");
            sort = savedInstanceState.getString("extra_sort");
        } else {
            gender = getArguments().getString("extra_gender");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        // Pull-down refresh is off. New data comes only from tab changes, the reload button and
        // load-more, which requests the page held in pageIndex.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadBooks());

        setupRecyclerView();

        // Until a category is chosen, the keyword row holds only the single "全部" entry.
        String[] keywords = getKeywordMap().get("全部");
        mTabLayoutKeyword.setData(keywords);
    }

    public final void setupRecyclerView() {
        categoryAdapter = new BookCategoryAdapter2(null);
        // The first three items share a row; every later item spans the full width
        categoryAdapter.setSpanSizeLookup((manager, position) -> {
            return position < 3 ? 1 : 3;
        });

        // Three spans per row, matching the span lookup above.
        mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvContent.addItemDecoration(new BookCategoryTopItemDecoration());
        mRvContent.setAdapter(categoryAdapter);

        // The loading view stays as the empty view until finishLoad or showError replaces it.
        categoryAdapter.setEmptyView(getLoadingView());
    }

    public final void setupTabs() {
        mTabLayoutCategory.setTabSelectedListener(new CategoryTabLayout.TabSelectionListener() {
            @Override
            public void onTabSelected(int position) {
                // The name comes from the same map's keys, so the lookup finds an array. The
                // keyword row is replaced before refreshBooks so the request reads the row built
                // for this category.
                String categoryName = mTabLayoutCategory.getTabText(position);
                String[] keywords = getKeywordMap().get(categoryName);
                mTabLayoutKeyword.setData(keywords);

                refreshBooks();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        mTabLayoutComplete.setTabSelectedListener(new CategoryTabLayout.TabSelectionListener() {
            @Override
            public void onTabSelected(int position) {
                refreshBooks();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        mTabLayoutWords.setTabSelectedListener(new CategoryTabLayout.TabSelectionListener() {
            @Override
            public void onTabSelected(int position) {
                refreshBooks();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        mTabLayoutKeyword.setTabSelectedListener(new CategoryTabLayout.TabSelectionListener() {
            @Override
            public void onTabSelected(int position) {
                refreshBooks();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        // Only the selected rank tab carries the custom layout: it is inflated on select and
        // removed on unselect. The adapter's rank type follows the same position mapping as
        // getRankType.
        mTabLayoutRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_custom_tab3);
                }
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setText(tab.getText());
                switch (tab.getPosition()) {
                    case 1:
                        categoryAdapter.setRankType(1);
                        break;
                    case 2:
                        categoryAdapter.setRankType(2);
                        break;
                    default:
                        categoryAdapter.setRankType(0);
                        break;
                }
                refreshBooks();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // All listeners are attached before the data is set and the tabs are added. Adding the
        // first tab to the empty rank TabLayout selects it and runs its listener, which touches
        // categoryAdapter and calls refreshBooks, so setupRecyclerView must already have run.
        Set<String> categories = getKeywordMap().keySet();
        mTabLayoutCategory.setData(categories.toArray(new String[categories.size()]));
        mTabLayoutComplete.setData(completeStatuses);
        mTabLayoutWords.setData(wordCountRanges);

        for (String text : rankTypes) {
            mTabLayoutRank.addTab(mTabLayoutRank.newTab().setText(text));
        }
    }

    /**
     * Any other gender value, null included, falls back to the male map.
     */
    public final Map<String, String[]> getKeywordMap() {
        if ("女频".equals(gender)) {
            return femaleCategoryKeywords;
        } else {
            return maleCategoryKeywords;
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A position without an item is skipped; otherwise the detail screen opens with that
            // book's id.
            BookDetailBean book = categoryAdapter.getItem(position);
            if (book != null) {
                String bookId = categoryAdapter.getItem(position).getId();
                BookDetailActivity.startActivity(getContext(), bookId);
            }
        });
        // Expanding shows the word-count and keyword rows and hides this icon; the close icon
        // reverses all three changes.
        mIvShowDown.setOnClickListener(v -> {
            mTabLayoutWords.setVisibility(View.VISIBLE);
            mLayoutKeyword.setVisibility(View.VISIBLE);
            mIvShowDown.setVisibility(View.GONE);
        });
        mIvCloseDown.setOnClickListener(v -> {
            mTabLayoutWords.setVisibility(View.GONE);
            mLayoutKeyword.setVisibility(View.GONE);
            mIvShowDown.setVisibility(View.VISIBLE);

        });

    }

    /**
     * Also serves as the initial empty view set in setupRecyclerView.
     */
    public final View getLoadingView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_loading_new, null);
        }
        return loadingView;
    }

    /**
     * Added as a footer by finishLoad when a later page comes back empty.
     */
    public final View getBottomView() {
        if (bottomView == null) {
            bottomView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_home_bottom, null);
        }
        return bottomView;
    }

    public final View getLoadFailView() {
        if (loadFailView == null) {
            loadFailView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_load_fail, null);
            SuperTextView tvReload = loadFailView.findViewById(R.id.tv_reload);
            // Reload restarts from page zero with the current filters.
            tvReload.setOnClickListener(v -> refreshBooks());
        }
        return loadFailView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_gender", gender);
        outState.putString("extra_sort", sort);
    }

    @Override
    public BookCategoryContract.Presenter createPresenter() {
        return new BookCategoryPresenter();
    }

    /**
     * Maps the rank tab position to the key sent to the presenter: 1 gives score, 2 gives
     * searchcount, and anything else, including -1 when no tab is selected, gives favorCal.
     */
    public final String getRankType() {
        int position = mTabLayoutRank.getSelectedTabPosition();
        switch (position) {
            case 1:
                return "score";
            case 2:
                return "searchcount";
            default:
                return "favorCal";
        }
    }

    /**
     * Index 0 is the "全部" tab, for which null is sent; any other index sends the tab's own text.
     */
    public final String getCategory() {
        int position = mTabLayoutCategory.getSelectedIndex();
        switch (position) {
            case 0:
                return null;
            default:
                return mTabLayoutCategory.getTabText(position);
        }
    }

    /**
     * Same rule as getCategory, applied to whichever keyword list the category row last installed.
     */
    public final String getKeyword() {
        int position = mTabLayoutKeyword.getSelectedIndex();
        switch (position) {
            case 0:
                return null;
            default:
                return mTabLayoutKeyword.getTabText(position);
        }
    }

    /**
     * Position 1 sends Y, position 2 sends N, and 0 or any other index sends null.
     */
    public final String getCompleteStatus() {
        int position = mTabLayoutComplete.getSelectedIndex();
        switch (position) {
            case 1:
                return "Y";
            case 2:
                return "N";
            default:
                return null;
        }
    }

    /**
     * Bounds are in words: index 1 gives 0 to 1,000,000, index 2 gives 1,000,000 to 2,000,000, and
     * index 3 gives 2,000,000 up to Integer.MAX_VALUE as an open upper end. Index 0 sends null.
     */
    public final SortBookRequestBean.Words getWordRange() {
        int position = mTabLayoutWords.getSelectedIndex();
        switch (position) {
            case 1:
                return new SortBookRequestBean.Words(0, 1000000);
            case 2:
                return new SortBookRequestBean.Words(1000000, 2000000);
            case 3:
                return new SortBookRequestBean.Words(2000000, Integer.MAX_VALUE);
            default:
                return null;
        }
    }

    public final void refreshBooks() {
        // Re-enables load-more, which finishLoad turns off after an empty later page, so a new
        // filter can page again.
        mRefreshLayout.setEnableLoadMore(true);
        categoryAdapter.u();
        // The reset must happen before the request, because finishLoad treats pageIndex 0 as a
        // first page and replaces the data instead of appending.
        pageIndex = 0;
        mPresenter.loadBook(gender, getCategory(), getCompleteStatus(), getWordRange(), getKeyword(), getRankType(), pageIndex, pageSize);
    }

    public final void loadBooks() {
        // Requests whatever page pageIndex holds, which the last non-empty finishLoad has already
        // advanced.
        mPresenter.loadBook(gender, getCategory(), getCompleteStatus(), getWordRange(), getKeyword(), getRankType(), pageIndex, pageSize);
    }

    @Override
    public void finishLoad(List<BookDetailBean> result) {
        // A first page replaces the adapter data, and later pages append. An empty first page
        // shows the fail view. An empty later page marks the end by disabling load-more and adding
        // the bottom footer.
        if (pageIndex == 0) {
            if (result == null || result.isEmpty()) {
                categoryAdapter.setEmptyView(getLoadFailView());
            } else {
                // The first two books trade places before display, so [A, B, C] becomes [B, A, C];
                // a single book is left unchanged.
                if (result.size() >= 2) {
                    Collections.swap(result, 0, 1);
                }
                categoryAdapter.setNewData(result);
                pageIndex++;
            }
        } else {
            if (result == null || result.isEmpty()) {
                mRefreshLayout.setEnableLoadMore(false);
                categoryAdapter.addFooterView(getBottomView());
            } else {
                categoryAdapter.addData(result);
                pageIndex++;
            }
        }
    }

    @Override
    public void showError() {
        // pageIndex is left as it was, so a reload or load-more asks for the same page again.
        categoryAdapter.setEmptyView(getLoadFailView());
    }

    @Override
    public void complete() {
        // Stops the load-more indicator started by the pull-up, whatever finishLoad or showError
        // did.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadMoreError() {

    }
}
