/*
 * Shelf screen: a header card shows the first book of the shelf, and a grid or list below shows
 * the remaining books followed by an add-item that switches MainActivity to its main tab. onResume
 * reloads through the presenter, using the cached store tab when one exists. The presenter answers
 * with finishLoadBooks or finishRefresh, and both paths feed updateBookInfo and buildBookList. The
 * grid adapter and the list adapter are always refreshed with the same mBooks list, so either one
 * can be shown. Select mode adds check boxes, and delete posts one RemoveBookEvent per chosen
 * book. An AdFactory fills the ad frame and switches ad platform every hour, and event-bus
 * subscriptions react to delete and refresh events.
 */
package com.landalia.reader.shg.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.landalia.reader.shg.App;
import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ad.common.AdFactory;
import com.landalia.reader.shg.ad.common.BaseAdAdapter;
import com.landalia.reader.shg.ad.common.interfaces.IAdPlatform;
import com.landalia.reader.shg.ad.tt.TTExpressBannerAdapter;
import com.landalia.reader.shg.ad.ylh.YLHExpressBannerAdapter;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookRecordBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.ReadBannerBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.model.bean.packages.BookShelfPackage;
import com.landalia.reader.shg.presenter.contract.BookShelfContract;
import com.landalia.reader.shg.ui.activity.MainActivity;
import com.landalia.reader.shg.ui.activity.ReadRecordActivity;
import com.landalia.reader.shg.ui.activity.SearchActivity;
import com.landalia.reader.shg.ui.activity.UiHelper;
import com.landalia.reader.shg.ui.adapter.ReadBookAdapter;
import com.landalia.reader.shg.ui.adapter.ReadGrideAdapter;
import com.landalia.reader.shg.ui.base.BaseLazyMVPFragment;
import com.landalia.reader.shg.widget.itemdecoration.GridDividerItemDecoration;
import com.coorchice.library.SuperTextView;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppCache;
import unnamed.TextUtil;
import unnamed.BookDbHelper;
import unnamed.BookShelfPresenter;
import unnamed.DeleteBookEvent;
import unnamed.DimenUtil;
import unnamed.DisplayTextUtils;
import unnamed.PopManager;
import unnamed.ReadTimeUtil;
import unnamed.RefreshCollectEvent;
import unnamed.RemoveBookEvent;
import unnamed.SchedulerTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.EventBus;

public class BookShelfFragment extends BaseLazyMVPFragment<BookShelfContract.Presenter>
        implements BookShelfContract.View, IAdPlatform {
    @BindView(R.id.tv_read_time)
    public TextView tvReadTime;
    @BindView(R.id.layout_top)
    public ConstraintLayout mLayoutTop;
    @BindView(R.id.layout_read_info)
    public ConstraintLayout mLayoutReadInfo;
    @BindView(R.id.iv_set_layout)
    public ImageView mIvSetLayout;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.iv_book_icon)
    public ImageView mIvBookIcon;
    @BindView(R.id.iv_top_right)
    public ImageView mIvTopRight;
    @BindView(R.id.tv_book_name)
    public TextView mTvBookName;
    @BindView(R.id.tv_book_keywords)
    public TextView mTvBookKeywords;
    @BindView(R.id.tv_book_brief)
    public TextView mTvBookBrief;
    @BindView(R.id.tv_status)
    public SuperTextView mTvStatus;

    @BindView(R.id.iv_read_record)
    public ImageView mIvRecord;

    @BindView(R.id.rv_book_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_select_top)
    public ConstraintLayout mLayoutSelectTop;
    @BindView(R.id.tv_cancle)
    public TextView mTvCancle;
    @BindView(R.id.tv_selected_count)
    public TextView mTvSelectedCount;
    @BindView(R.id.tv_select_all)
    public TextView mTvSelect;
    @BindView(R.id.layout_select_bottom)
    public ConstraintLayout mLayoutSelectBottom;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    /**
     * Shared working list. It is cleared and rebuilt by buildBookList, enterSelectMode,
     * exitSelectMode and the select-all click, and each time it is handed to both adapters.
     */
    public List<CollBookBean> mBooks = new ArrayList<>();
    public ReadBookAdapter mListAdapter;
    public ReadGrideAdapter mGridAdapter;
    public GridLayoutManager mLayoutManager;
    public GridDividerItemDecoration mListDecoration;
    public GridDividerItemDecoration mGridDecoration;
    /**
     * Starts true to match initView, which installs the three-column grid adapter first.
     * toggleLayout flips it.
     */
    public boolean isGridMode = true;
    /**
     * Flipped on each select-all click. It decides both the button label and the selected flag
     * written to every book.
     */
    public boolean isAllSelected;
    /**
     * The book shown in the header card, set by updateBookInfo. A tap on the header opens it.
     */
    public CollBookBean mCurrentBook;
    @BindView(R.id.layout_ad)
    public FrameLayout mLayoutAd;
    /**
     * Created in initAd and null until then, which is why the timer tick and onDestroy check it.
     */
    public AdFactory mAdFactory;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mListAdapter = new ReadBookAdapter();
        mGridAdapter = new ReadGrideAdapter();
        // One GridLayoutManager serves both modes. toggleLayout only changes its span count
        // between 3 and 1.
        mLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // List mode uses 15 dp white gaps and grid mode uses 23 dp. Only the grid decoration is
        // attached now, because the grid adapter starts active.
        mListDecoration = new GridDividerItemDecoration(DimenUtil.dpToPx(15), ContextCompat.getColor(getContext(), R.color.white));
        mGridDecoration = new GridDividerItemDecoration(DimenUtil.dpToPx(23), ContextCompat.getColor(getContext(), R.color.white));
        mRecyclerView.addItemDecoration(mGridDecoration);
        mRecyclerView.setAdapter(mGridAdapter);
        mRecyclerView.setEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void finishLoadBooks(List<CollBookBean> data) {
        // Null or empty data leaves the header and lists unchanged, since there is no first book
        // for the header.
        if (data == null || data.size() == 0) {
            return;
        }
        // The first book goes to the header card and buildBookList leaves it out of the list, so
        // it appears only once.
        updateBookInfo(data.get(0));
        List<CollBookBean> books = buildBookList(data);
        mListAdapter.refreshItems(books);
        mGridAdapter.refreshItems(books);
    }

    @Override
    public void finishRefresh(BookShelfPackage bookShelfPackage) {
        // On an empty reply the store tab is not cached either, so the next onResume still calls
        // loadCollectBooks.
        if (bookShelfPackage == null || bookShelfPackage.getCollBooks() == null || bookShelfPackage.getCollBooks().size() == 0) {
            return;
        }
        // Caches the store tab so the next onResume calls loadBooks(storeTab) instead of
        // loadCollectBooks.
        AppCache.storeTab = bookShelfPackage.getStoreTab();
        updateBookInfo(bookShelfPackage.getCollBooks().get(0));
        List<CollBookBean> books = buildBookList(bookShelfPackage.getCollBooks());
        mListAdapter.refreshItems(books);
        mGridAdapter.refreshItems(books);

    }

    @Override
    public void finishBanner(List<ReadBannerBean> banners) {
    }

    @Override
    public void finishRemove() {
        // Once the presenter reports that removal is done, select mode is left, which also clears
        // every check mark.
        if (isSelectMode()) {
            exitSelectMode();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public BaseAdAdapter getTTAdAdapter() {
        BaseAdAdapter adAdapter = new TTExpressBannerAdapter(getActivity());
        // The width passed is the screen width minus 30, with no dp conversion; for example, 1080
        // gives 1050.
        adAdapter.setConfig("bookShelf", "YOUR_TT_AD_SLOT_ID", DimenUtil.getScreenWidth(App.getAppContext()) - 30, 1);
        return adAdapter;
    }

    @Override
    public BaseAdAdapter getYLHAdAdapter() {
        BaseAdAdapter adAdapter = new YLHExpressBannerAdapter(getActivity());
        // Same slot group and width rule as the TT adapter, applied to the YLH banner adapter.
        adAdapter.setConfig("bookShelf", "YOUR_YLH_AD_SLOT_ID", DimenUtil.getScreenWidth(App.getAppContext()) - 30, 1);
        return adAdapter;
    }

    @Override
    public void showError() {

    }

    @Override
    public void showErrorTip(String error) {

    }

    /**
     * 以除第一本外的书籍及末尾的“添加新书”项构建列表
     */
    public final List<CollBookBean> buildBookList(List<CollBookBean> books) {
        // Returns mBooks itself, not a copy. Example: [A, B, C] gives [B, C, add-item], and a
        // one-book shelf gives just [add-item].
        mBooks.clear();
        if (books.size() > 1) {
            mBooks.addAll(books.subList(1, books.size()));
        }
        // The trailing add-item is recognised later only by its name, in getItemAt and 全选.
        // Renaming it in one place breaks the click handling.
        CollBookBean add = new CollBookBean();
        add.setName("添加新书");
        add.setLocal(true);
        add.setShowCheckBox(false);
        mBooks.add(add);
        return mBooks;
    }

    public final boolean isSelectMode() {
        // Select mode has no flag of its own. It is read from whether the select top bar is
        // visible, which setSelectMode toggles.
        return isVisible(mLayoutSelectTop);
    }

    public final void updateSelectedCount() {
        int count = 0;
        for (CollBookBean book : mBooks) {
            // Counts across mBooks, which includes the add-item; 全选 leaves it unselected.
            if (book.isSeleted) {
                count++;
            }
        }
        // For example, 3 selected books show 已选择3本. The delete text takes the button colour when
        // the count is above 0 and grey otherwise.
        mTvSelectedCount.setText(String.format("已选择%d本", count));
        if (count > 0) {
            mTvDelete.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.nb_read_button));
        } else {
            mTvDelete.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.color_999));
        }
    }

    public final void setSelectMode(boolean isSelectMode) {
        // Only swaps visibility between the header card and the select bars. Check boxes are
        // handled by enterSelectMode and exitSelectMode.
        if (isSelectMode) {
            showViews(mLayoutSelectTop, mLayoutSelectBottom);
            hideView(mLayoutReadInfo);
        } else {
            showViews(mLayoutReadInfo);
            hideViews(mLayoutSelectTop, mLayoutSelectBottom);
        }
    }

    public final void refreshAd() {
        View adView = mAdFactory.getAdView();
        // When the factory has no ad view ready, nothing changes and the current ad stays.
        if (adView != null) {
            // The old child is taken before removeAllViews so it can be destroyed after the new ad
            // is added.
            View preView = mLayoutAd.getChildAt(0);
            mLayoutAd.removeAllViews();
            mLayoutAd.addView(adView);
            if (preView != null) {
                // A UnifiedBannerView child is destroyed directly. For any other view, a
                // TTNativeExpressAd stored as its tag is destroyed instead.
                if (preView instanceof UnifiedBannerView) {
                    ((UnifiedBannerView) preView).destroy();
                } else if (preView.getTag() instanceof TTNativeExpressAd) {
                    ((TTNativeExpressAd) preView.getTag()).destroy();
                }
            }
        }
    }

    // 每小时切换一次广告平台并重新加载，共 24 次
    public final void scheduleAdRefresh() {
        // The first tick comes one hour after subscribing and then one each hour, so the 24th
        // switch happens at hour 24 and then the stream completes.
        addDisposable(Observable.intervalRange(0, 24, 1, 1, TimeUnit.HOURS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (mAdFactory != null) {
                        // Switches platform, starts a load and then shows whatever view the
                        // factory holds now. refreshAd is also the ready listener set in initAd.
                        mAdFactory.changeAdPlatform();
                        mAdFactory.loadAd();
                        refreshAd();
                    }
                })
                .doOnComplete(() -> {
                })
                .subscribe());
    }

    public final void toggleLayout() {
        // Span count, decoration, adapter and icon all switch together. Both adapters already hold
        // the same list, so no reload is needed.
        if (isGridMode) {
            mLayoutManager.setSpanCount(1);
            // The old decoration is removed before the new one is added, so only one is ever
            // attached and the gaps don't stack.
            mRecyclerView.removeItemDecoration(mGridDecoration);
            mRecyclerView.addItemDecoration(mListDecoration);
            mRecyclerView.setAdapter(mListAdapter);
            mIvSetLayout.setImageResource(R.drawable.ic_read_menu_category_night);
            isGridMode = false;
        } else {
            mLayoutManager.setSpanCount(3);
            mRecyclerView.removeItemDecoration(mListDecoration);
            mRecyclerView.addItemDecoration(mGridDecoration);
            mRecyclerView.setAdapter(mGridAdapter);
            mIvSetLayout.setImageResource(R.drawable.grid);
            isGridMode = true;
        }
    }

    public final void enterSelectMode() {
        setSelectMode(true);
        updateSelectedCount();
        mBooks.clear();
        // Rebuilds mBooks from the list adapter's items with check boxes shown, then gives it to
        // both adapters so the grid and the list match.
        for (CollBookBean book : mListAdapter.getItems()) {
            book.showCheckBox = true;
            mBooks.add(book);
        }
        mListAdapter.refreshItems(mBooks);
        mGridAdapter.refreshItems(mBooks);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdFactory != null) {
            // Releases the factory's ads. PopManager is reset to mirror the attach in onResume.
            mAdFactory.destroy();
        }
        PopManager.getInstance().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen leaves select mode, which also clears all selections.
        exitSelectMode();
        // For example, 42 read minutes show as 42分钟.
        tvReadTime.setText(ReadTimeUtil.INSTANCE.getReadMinutes() + "分钟");
        StoreTabBean storeTab = AppCache.storeTab;
        // Until finishRefresh has cached a store tab, the collected books are loaded. After that,
        // loadBooks uses the cached tab.
        if (storeTab == null) {
            mPresenter.loadCollectBooks();
        } else {
            mPresenter.loadBooks(storeTab);
        }
        PopManager.getInstance().attach("bookshelf", getActivity());
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public BookShelfContract.Presenter createPresenter() {
        return new BookShelfPresenter();
    }

    @Override
    public void initAd() {
        mAdFactory = new AdFactory(this);
        // The starting platform is chosen by the current hour. After the first load,
        // scheduleAdRefresh switches platform hourly.
        mAdFactory.setAdPlatformByHour();
        mAdFactory.setReadyListener(this::refreshAd);
        mAdFactory.loadAd();
        scheduleAdRefresh();
    }

    public final CollBookBean getItemAt(int position) {
        // Reads from the list adapter even for grid taps, which works because both adapters are
        // given the same list in the same order.
        CollBookBean item = mListAdapter.getItem(position);
        // The add-item switches to the main tab and returns null, so callers don't open the reader
        // for it. The cast requires the fragment to be hosted in MainActivity.
        if ("添加新书".equals(item.getName())) {
            ((MainActivity) getActivity()).setTabIndex(MainActivity.TAB_MAIN);
            item = null;
        }
        return item;
    }

    /**
     * Back on the shelf tab (MainActivity) first leaves select mode.
     */
    public void handleBackPressed() {
        if (isSelectMode()) {
            exitSelectMode();
        }
    }

    public void exitSelectMode() {
        // Guards calls that come before initView has created the adapters.
        if(mListAdapter == null){
            return;
        }
        setSelectMode(false);
        mBooks.clear();
        // Hides the check boxes and clears every selection, including the add-item's.
        for (CollBookBean book : mListAdapter.getItems()) {
            book.showCheckBox = false;
            book.isSeleted = false;
            mBooks.add(book);
        }
        mListAdapter.refreshItems(mBooks);
        mGridAdapter.refreshItems(mBooks);
    }

    public void registerDeleteEvent() {
        addDisposable(EventBus.getDefault().toObservable(DeleteBookEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteBookEvent -> {
                    // When canDelete is false, an alert is shown and nothing is deleted.
                    if (deleteBookEvent.canDelete) {
                        ProgressDialog dialog = new ProgressDialog(getContext());
                        dialog.setMessage("正在删除中");
                        dialog.show();
                        // The database delete runs on the schedulers from SchedulerTransformer.
                        // Only when it emits is the book removed from the presenter and both
                        // adapters and the progress dialog closed.
                        BookDbHelper.getInstance()
                                .deleteCollBook(deleteBookEvent.book)
                                .compose(SchedulerTransformer::applySchedulers)
                                .subscribe((success) -> {
                                    CollBookBean book = deleteBookEvent.book;
                                    mPresenter.removeCollectBook(book.getBookId());
                                    mListAdapter.removeItem(book);
                                    mGridAdapter.removeItem(book);
                                    dialog.dismiss();
                                });
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setTitle("您的任务正在加载")
                                .setMessage("先请暂停任务再进行删除")
                                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                                .create().show();
                    }
                }));
    }

    public void registerRefreshEvent() {
        addDisposable(EventBus.getDefault().toObservable(RefreshCollectEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshCollectEvent -> {
                    // Recounts selections on each RefreshCollectEvent, which keeps the count text
                    // and the delete colour current.
                    updateSelectedCount();
                }));
    }

    @Override
    public void initListener() {
        super.initListener();
        mIvSearch.setOnClickListener(v -> {
            SearchActivity.startSearchActivity(getActivity());
        });
        mIvRecord.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ReadRecordActivity.class);
            // Request code 2. No onActivityResult in this class reads it.
            startActivityForResult(intent, 2);
        });
        mIvSetLayout.setOnClickListener(v -> toggleLayout());
        mLayoutTop.setOnClickListener(v -> {
            // Header taps are ignored in select mode, so the reader doesn't open while books are
            // being picked.
            if (isSelectMode()) {
                return;
            }
            if (mCurrentBook != null) {
                UiHelper.startReadActivity(getActivity(), mCurrentBook);
            }
        });
        // The grid and list handlers are identical: taps do nothing in select mode, and getItemAt
        // turns the add-item into null.
        mGridAdapter.setOnItemClickListener((view, position) -> {
            if (isSelectMode()) {
                return;
            }
            CollBookBean book = getItemAt(position);
            if (book != null) {
                UiHelper.startReadActivity(getActivity(), book);
            }
        });
        // A long press on any item enters select mode, and returning true consumes the press.
        mGridAdapter.setOnItemLongClickListener((view, position) -> {
            enterSelectMode();
            return true;
        });
        mListAdapter.setOnItemClickListener((view, position) -> {
            if (isSelectMode()) {
                return;
            }
            CollBookBean book = getItemAt(position);
            if (book != null) {
                UiHelper.startReadActivity(getActivity(), book);
            }
        });
        mListAdapter.setOnItemLongClickListener((view, position) -> {
            enterSelectMode();
            return true;
        });
        mTvSelect.setOnClickListener(v -> {
            // Example: the first click marks every book except the add-item and shows the cancel
            // label, and the second click clears them all.
            isAllSelected = !isAllSelected;
            mTvSelect.setText(isAllSelected ? "取消全选" : "全选");
            mBooks.clear();
            for (CollBookBean book : mListAdapter.getItems()) {
                // The trailing add-item is no book to select.
                book.isSeleted = isAllSelected && !"添加新书".equals(book.getName());
                mBooks.add(book);
            }
            mListAdapter.refreshItems(mBooks);
            mGridAdapter.refreshItems(mBooks);
            // Rebinding sets the boxes without telling the count, so it is counted here.
            updateSelectedCount();
        });
        mTvCancle.setOnClickListener(v -> exitSelectMode());
        mTvDelete.setOnClickListener(v -> {
            // Collects the selected books from the list adapter. If none are selected, no dialog
            // opens.
            List<CollBookBean> removeBooks = new ArrayList<>();
            for (CollBookBean book : mListAdapter.getItems()) {
                if (book.isSeleted) {
                    removeBooks.add(book);
                }
            }
            if (removeBooks.isEmpty()) {
                return;
            }
            showDeleteDialog(removeBooks);
        });
        // The event subscriptions are created here, so they exist only after initListener has run.
        registerDeleteEvent();
        registerRefreshEvent();
    }

    public final String getReadProgressText(CollBookBean collBookBean) {
        // Any failure, such as a missing chapter list or a chapter index out of range, returns
        // null so the caller falls back to the brief.
        try {
            BookRecordBean bean = BookDbHelper.getInstance().getBookRecord(collBookBean.getBookId());
            if (bean == null) {
                return null;
            }
            int index = bean.getChapter();
            // The saved chapter number is used as an index into the book's chapter list.
            BookChapterBean chapterBean = collBookBean.getBookChapters().get(index);
            return "阅读到:" + chapterBean.getTitle();
        } catch (Throwable e) {
            return null;
        }
    }

    public final void updateBookInfo(CollBookBean book) {
        mCurrentBook = book;
        // The cover is centre-cropped with 5 dp rounded corners and shows a loading placeholder
        // until it arrives.
        Glide.with(this)
                .load(book.getCover())
                .placeholder(R.drawable.ic_book_loading)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCornersTransformation(DimenUtil.dpToPx(5), 0)))
                .into(mIvBookIcon);
        mTvBookName.setText(TextUtil.ensureNotNull(book.getName()));
        mTvBookKeywords.setText(DisplayTextUtils.formatKeywords(book.getKeywords(), ","));
        // In-read books show reading progress, or the brief if there is none, with a continue
        // label. Other books show the brief with a free-read label.
        if (book.getIsInRead()) {
            mIvTopRight.setImageResource(R.drawable.readed);
            mTvBookBrief.setText(DisplayTextUtils.firstNonEmpty(getReadProgressText(book), book.getBrief()));
            mTvStatus.setText("继续阅读  >");
        } else {
            mIvTopRight.setImageResource(R.drawable.recommend);
            mTvBookBrief.setText(TextUtil.ensureNotNull(book.getBrief()));
            mTvStatus.setText("免费看全本");
        }
    }

    public final void showDeleteDialog(List<CollBookBean> books) {
        // A one-element array lets the lambda write the check-box state. The option starts
        // checked.
        boolean[] selected = new boolean[]{true};
        new AlertDialog.Builder(getContext())
                .setTitle("移除所选书籍")
                .setMultiChoiceItems(new String[]{"同时删除本地缓存"}, selected, (dialog, which, isChecked) -> {
                    selected[0] = isChecked;
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // Confirm posts one RemoveBookEvent per book. This fragment does not subscribe
                    // to that event itself.
                    for (CollBookBean book : books) {
                        EventBus.getDefault().post(new RemoveBookEvent(book));
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }
}
