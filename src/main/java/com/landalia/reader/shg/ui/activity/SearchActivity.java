/*
 * The search screen, whose state follows the input. An empty input hides the result area and
 * leaves the hot words and past searches. Typing puts the suggestion adapter on the shared result
 * list and asks the presenter for suggestions. A search swaps in the book adapter and loads page
 * 1; further pages come through load more. Past searches are kept as a JSON list of strings in
 * PreferenceManager. The presenter reports back through finishHotWords, finishKeyWords,
 * finishBooks and errorBooks.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.SearchHotBean;
import com.landalia.reader.shg.model.bean.packages.SearchBookPackage;
import com.landalia.reader.shg.presenter.contract.SearchContract;
import com.landalia.reader.shg.ui.adapter.KeyWordAdapter;
import com.landalia.reader.shg.ui.adapter.SearchBookAdapter;
import com.landalia.reader.shg.ui.adapter.SearchHistoryAdapter;
import com.landalia.reader.shg.ui.adapter.SearchHotAdapter;
import com.landalia.reader.shg.ui.base.BaseMVPActivity;
import com.landalia.reader.shg.widget.RefreshLayout;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceManager;
import unnamed.SearchPresenter;

/**
 * 搜索: hot words and past searches first; typing lists suggestions, a search lists the books
 * page by page, and a book opens its detail.
 */
public class SearchActivity extends BaseMVPActivity<SearchContract.Presenter> implements SearchContract.View {
    /**
     * Preference key holding the history as a Gson JSON array. Clearing the history writes an
     * empty string here.
     */
    public static final String KEY_SEARCH_HISTORY = "search_history";
    /** Past searches kept, newest first. */
    public static final int HISTORY_SIZE = 10;
    /** Books of one result page, as RemoteRepository asks for them. */
    public static final int PAGE_SIZE = 30;

    /**
     * ButterKnife fills these fields in BaseActivity.onCreate, before initWidget uses them.
     */
    @BindView(R.id.search_iv_back)
    public ImageView mIvBack;
    @BindView(R.id.search_et_input)
    public EditText mEtInput;
    @BindView(R.id.search_iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.search_tv_search)
    public TextView mTvSearch;
    @BindView(R.id.search_book_tv_refresh_hot)
    public TextView mTvRefreshHot;
    @BindView(R.id.recycler_view_search_hot)
    public RecyclerView mRecyclerViewHot;
    @BindView(R.id.search_rl_history)
    public RelativeLayout mRlHistory;
    @BindView(R.id.search_iv_history_clear)
    public ImageView mIvClear;
    @BindView(R.id.search_rv_history)
    public RecyclerView mRvHistory;
    @BindView(R.id.refresh_layout)
    public RefreshLayout mRlRefresh;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.refresh_rv_content)
    public RecyclerView mRvSearch;

    public SearchHotAdapter mHotAdapter;
    public SearchHistoryAdapter mHistoryAdapter;
    public KeyWordAdapter mKeyWordAdapter;
    public SearchBookAdapter mSearchBookAdapter;
    /**
     * The trimmed word of the current search, reused by load more for later pages.
     */
    public String mKeyWord;
    /**
     * The last page of results loaded. It moves only when finishBooks reports a page, not when one
     * is asked for.
     */
    public int mPage = 1;
    /** Set while the input is filled by a search itself, so no suggestions are asked for. */
    public boolean mFilling;

    public static void startSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchContract.Presenter bindPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mHotAdapter = new SearchHotAdapter();
        mRecyclerViewHot.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerViewHot.setAdapter(mHotAdapter);
        mHistoryAdapter = new SearchHistoryAdapter();
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setAdapter(mHistoryAdapter);
        mKeyWordAdapter = new KeyWordAdapter();
        mSearchBookAdapter = new SearchBookAdapter();
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Pull-down refresh is off; only loading more at the bottom is used.
        mSmartRefreshLayout.setEnableRefresh(false);
        // The result area starts hidden, so the hot words and history show first.
        mRlRefresh.setVisibility(View.GONE);
        mIvDelete.setVisibility(View.GONE);
        showHistory();
    }

    @Override
    public void initClick() {
        super.initClick();
        mIvBack.setOnClickListener(v -> finish());
        // Emptying the input runs afterTextChanged, which hides the results again.
        mIvDelete.setOnClickListener(v -> mEtInput.setText(""));
        mTvSearch.setOnClickListener(v -> searchBook(mEtInput.getText().toString()));
        mTvRefreshHot.setOnClickListener(v -> mPresenter.searchHotWord());
        mIvClear.setOnClickListener(v -> {
            // loadHistory treats an empty string as no history, so the list shows as empty and is
            // hidden.
            PreferenceManager.getInstance().putString(KEY_SEARCH_HISTORY, "");
            showHistory();
        });
        mHotAdapter.setOnItemClickListener((view, pos) -> searchBook(mHotAdapter.getItem(pos).getWord()));
        mHistoryAdapter.setOnItemClickListener((view, pos) -> searchBook(mHistoryAdapter.getItem(pos)));
        mKeyWordAdapter.setOnItemClickListener((view, pos) -> searchBook(mKeyWordAdapter.getItem(pos)));
        mSearchBookAdapter.setOnItemClickListener((view, pos) ->
                BookDetailActivity.startActivity(this, mSearchBookAdapter.getItem(pos).getCollBookBean().getBookId()));
        // Asks for the page after mPage. If that load fails, mPage is unchanged and the next load
        // more asks for the same page.
        mSmartRefreshLayout.setOnLoadMoreListener(layout -> mPresenter.searchBook(mKeyWord, mPage + 1));
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the keyboard's search key; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchBook(mEtInput.getText().toString());
                return true;
            }
            return false;
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input made only of spaces counts as empty.
                String text = s.toString().trim();
                mIvDelete.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                if (text.isEmpty()) {
                    // Back to the hot words and past searches.
                    mRlRefresh.setVisibility(View.GONE);
                } else if (!mFilling) {
                    // Old suggestions are cleared before asking, so they do not show for the new
                    // text.
                    mKeyWordAdapter.refreshItems(new ArrayList<>());
                    mRvSearch.setAdapter(mKeyWordAdapter);
                    // Suggestions are not paged, so load more is off until a search turns it back
                    // on.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                    mRlRefresh.setVisibility(View.VISIBLE);
                    mRlRefresh.showFinish();
                    mPresenter.searchKeyWord(text);
                }
            }
        });
    }

    @Override
    public void processLogic() {
        super.processLogic();
        mPresenter.searchHotWord();
    }

    /**
     * Lists the first page of books for the word and keeps the word on top of the past searches.
     */
    public void searchBook(String keyWord) {
        // Null or blank words are ignored, with no history entry and no request.
        if (keyWord == null || TextUtils.isEmpty(keyWord.trim())) {
            return;
        }
        mKeyWord = keyWord.trim();
        saveHistory(mKeyWord);
        // setText runs afterTextChanged straight away, so the flag must be set around it and
        // cleared after.
        mFilling = true;
        mEtInput.setText(mKeyWord);
        // Puts the cursor after the filled word.
        mEtInput.setSelection(mKeyWord.length());
        mFilling = false;
        mPage = 1;
        // Clears the last results before the adapter goes on the list, so old books do not show
        // while page 1 loads.
        mSearchBookAdapter.refreshItems(new ArrayList<>());
        mRvSearch.setAdapter(mSearchBookAdapter);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mRlRefresh.setVisibility(View.VISIBLE);
        // The loading state stays until finishBooks or errorBooks answers.
        mRlRefresh.showLoading();
        mPresenter.searchBook(mKeyWord, mPage);
    }

    /**
     * Returns a changeable list, empty when nothing is stored or the stored value parses to null;
     * saveHistory edits it in place.
     */
    public List<String> loadHistory() {
        String json = PreferenceManager.getInstance().getString(KEY_SEARCH_HISTORY);
        List<String> history = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * For example, with [a, b, c] stored, a search for b removes b and puts it first, giving [b,
     * a, c]. An eleventh word drops the oldest from the end, and matching is exact, so "A" and "a"
     * are two entries.
     */
    public void saveHistory(String keyWord) {
        List<String> history = loadHistory();
        history.remove(keyWord);
        history.add(0, keyWord);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        PreferenceManager.getInstance().putString(KEY_SEARCH_HISTORY, new Gson().toJson(history));
        // Rebuilds the history list from what was just saved.
        showHistory();
    }

    public void showHistory() {
        List<String> history = loadHistory();
        mHistoryAdapter.refreshItems(history);
        // The header and the list both hide when nothing is stored.
        mRlHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        mRvHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finishHotWords(List<SearchHotBean> items) {
        // A null list keeps the words already shown.
        if (items != null) {
            mHotAdapter.refreshItems(items);
        }
    }

    @Override
    public void finishKeyWords(List<String> items) {
        if (items != null) {
            mKeyWordAdapter.refreshItems(items);
        }
    }

    @Override
    public void finishBooks(List<CollBookBean> items, int which) {
        List<SearchBookPackage> books = new ArrayList<>();
        for (CollBookBean book : items) {
            // Each book is wrapped with a second value of 0 to suit the book adapter.
            books.add(new SearchBookPackage(book, 0));
        }
        // mPage takes the page the presenter reports.
        mPage = which;
        // Page 1 replaces the list and shows either the empty state or the results; any later page
        // is appended.
        if (which == 1) {
            mSearchBookAdapter.refreshItems(books);
            if (books.isEmpty()) {
                mRlRefresh.showEmpty();
            } else {
                mRlRefresh.showFinish();
            }
        } else {
            mSearchBookAdapter.addItems(books);
        }
        // A page shorter than a full one is the last: load more stays on only after a full page.
        mSmartRefreshLayout.finishLoadMore();
        // For example, 30 books keep load more on, while 12 books switch it off.
        mSmartRefreshLayout.setEnableLoadMore(items.size() >= PAGE_SIZE);
    }

    @Override
    public void errorBooks() {
        // The error state shows only when nothing is listed; if a later page fails, the books
        // already shown stay.
        if (mSearchBookAdapter.getSize() == 0) {
            mRlRefresh.showError();
        }
        // Ends the load-more animation as failed.
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }
}
