/*
 * Drives the bookshelf screen with RxJava chains, each registered through addDisposable, and
 * reports results to mView, calling complete() after both success and failure. loadCollectBooks
 * zips the store tabs with either server favourites (when logged in) or locally stored books,
 * picks the tab matching the saved gender, and merges both through buildShelfBooks into a
 * BookShelfPackage. Server favourites also pass through markCollected, which flags them, starts
 * chapter refreshes via updateChapters and saves them locally. buildShelfBooks is the single place
 * that orders the shelf: one book in progress first, then recommendations, then collected books.
 */
package unnamed;

import android.text.TextUtils;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.model.bean.StoreTabItemBean;
import com.landalia.reader.shg.model.bean.packages.BookShelfPackage;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookShelfContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

public class BookShelfPresenter extends RxPresenter<BookShelfContract.View>
        implements BookShelfContract.Presenter {


    @Override
    public void addCollectBook(String bookId) {
        // Runs the request on the IO scheduler and delivers on the main thread; a failure shows
        // its text as a tip, and complete() is called on either path.
        addDisposable(RemoteRepository.getInstance()
                .addCollectBook(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        LogUtils.i("addCollectBook ==  " + baseBean);
                        mView.complete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        mView.showErrorTip(throwable.toString());
                        mView.complete();
                    }
                })
        );
    }


    @Override
    public void loadBanner() {
        Map<String, Integer> parameter = new HashMap<>();
        // cur is drawn at random from 0 to 99 on every call, while size stays fixed at 3.
        parameter.put("cur", new Random().nextInt(100));
        parameter.put("size", 3);
        addDisposable(RemoteRepository.getInstance()
                .getRecommendBooks(parameter)
                .doOnSuccess(recommendBeans -> {
                })
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(beans -> {
                    LogUtils.i("loadBanner  beans " + beans.size() + "  ");
                    mView.finishBanner(beans);
                    mView.complete();
                }, throwable -> {
                    LogUtils.e(throwable);
                    mView.showErrorTip(throwable.toString());
                    mView.complete();
                })
        );
    }

    @Override
    public void loadBooks(final StoreTabBean localModule) {
        // The database read happens inside the Single, so it runs only when subscribed; failures
        // are logged without an error tip, but complete() is still called.
        addDisposable(
                Single.create((SingleOnSubscribe<List<CollBookBean>>) e ->
                            e.onSuccess(buildShelfBooks(localModule, BookDbHelper.getInstance().getCollBooks())))
                        .compose(SchedulerTransformer::applySchedulers)
                        .subscribe(books -> {
                            mView.finishLoadBooks(books);
                            mView.complete();
                        }, throwable -> {
                            LogUtils.e(throwable);
                            mView.complete();
                        })
        );
    }

    @Override
    public void loadCollectBooks() {
        // zip emits only after both sources succeed; if either fails, the error path runs and
        // finishRefresh is skipped.
        addDisposable(Single.zip(
                RemoteRepository.getInstance().getStoreTabs(),
                // 判断是否登录
                UserSession.isLoggedIn()
                        // 收藏书籍
                        ? RemoteRepository.getInstance().getCollectBooks()
                        .doOnSuccess(this::markCollected)
                        // 缓存书籍
                        : Single.create((SingleOnSubscribe<List<CollBookBean>>) e -> e.onSuccess(
                        BookDbHelper.getInstance().getCollBooks())),
                (list, books) -> {
                    String gender = PreferenceManager.getInstance().getString("sex");
                    // TextUtils.isEmpty covers both null and "", so a missing preference falls
                    // back to "male".
                    if (TextUtils.isEmpty(gender)) {
                        gender = "male";
                    }
                    StoreTabBean find = null;
                    // Takes the first tab named like the gender that has non-null top items; if
                    // none matches, find stays null and buildShelfBooks adds no recommendations.
                    for (StoreTabBean module : list) {
                        if (gender.equals(module.getName()) &&
                                module.getTop() != null && module.getTop().getItems() != null) {
                            find = module;
                            break;
                        }
                    }
                    // Flags every book as collected, local ones included, so buildShelfBooks keeps
                    // them all rather than only a book in progress.
                    if (books != null && books.size() > 0) {
                        for (CollBookBean collBook : books) {
                            collBook.setIsCollected(true);
                        }
                    }
                    List<CollBookBean> shelfBooks = buildShelfBooks(find, books);
                    return new BookShelfPackage(find, shelfBooks);
                }
        )
        .compose(SchedulerTransformer::applySchedulers)
        .subscribe((bsp) -> {
            mView.finishRefresh(bsp);
            mView.complete();
        }, throwable -> {
            LogUtils.e(throwable);
            mView.showErrorTip(throwable.toString());
            mView.complete();
        }));
    }


    /**
     * Same pattern as addCollectBook, but success calls finishRemove before complete().
     */
    @Override
    public void removeCollectBook(String bookId) {
        addDisposable(RemoteRepository.getInstance()
                .removeCollectBook(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        LogUtils.i("removeCollectBook  " + baseBean);
                        mView.finishRemove();
                        mView.complete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        mView.showErrorTip(throwable.toString());
                        mView.complete();
                    }
                })
        );
    }

    /**
     * Side effect of the logged-in favourites request: flags each book, starts the chapter
     * refresh, then saves the list asynchronously; errors are only logged.
     */
    public final void markCollected(final List<CollBookBean> books) {
        addDisposable(Single.create((SingleOnSubscribe<Boolean>) e -> {
                    if (books != null && books.size() > 0) {
                        for (CollBookBean collBook : books) {
                            collBook.setIsCollected(true);
                        }
                        updateChapters(books);
                        // 保存到数据库
                        BookDbHelper.getInstance().saveCollBooksAsync(books);
                    }
                    // Succeeds for null or empty input too, so an empty favourites list never
                    // fails this chain.
                    e.onSuccess(true);
                })
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(aBoolean -> {
                }, throwable -> LogUtils.e(throwable))
        );
    }


    /**
     * Expects a non-null list, since size() is read at once; builds one chapter request per book
     * in list order.
     */
    public final void updateChapters(final List<CollBookBean> collBooks) {
        LogUtils.d("updateCategory ");

        List<Single<List<BookChapterBean>>> observables =
                new ArrayList<>(collBooks.size());
        for (CollBookBean collBook : collBooks) {
            LogUtils.i("更新目录 " + collBook.getName() + "  " + collBook.getBookId());
            observables.add(RemoteRepository.getInstance().getBookChapters(collBook.getBookId()));
        }


        // The iterator walks the same list the requests were built from; results are matched to
        // books purely by position.
        Iterator<CollBookBean> iterator = collBooks.iterator();
        // The try only covers building and subscribing the chain; failures of the requests
        // themselves reach the error consumer and are logged there.
        try {
            // Single.concat subscribes to the requests one after another, so the nth emission
            // always belongs to the nth book.
            addDisposable(
                    Single.concat(observables)
                            .doOnNext(bookChapterBeen -> {
                                // Advances exactly once per emission; each matched book gets its
                                // chapter list and a lastRead time formatted as yyyy-MM-dd
                                // HH:mm:ss.
                                CollBookBean collBook = iterator.next();
                                collBook.setLastRead(
                                        DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                                LogUtils.i("更新目录 " + bookChapterBeen.size());
                                collBook.setBookChapters(bookChapterBeen);
                            }).subscribe(bookChapterBeen -> {
                            }, throwable -> LogUtils.e(throwable))
            );
        } catch (Exception e) {
            LogUtils.e("Exception e " + e.toString());
        } catch (Error ee) {
            LogUtils.e("Exception error " + ee.toString());
        } catch (Throwable throwable) {
            LogUtils.e("Exception throwable " + throwable.toString());
        }

    }

    /**
     * Null entries are skipped; the first book in progress goes to the front, other books are kept
     * only if collected. Example: [A in progress, B collected, C in progress and collected] gives
     * [A, B, C], because once hasInRead is set C falls to the collected branch.
     */
    public final List<CollBookBean> buildShelfBooks(
            StoreTabBean module, List<CollBookBean> books) {
        List<CollBookBean> shelfBooks = new ArrayList<>();
        boolean hasInRead = false;
        if (books != null) {
            for (CollBookBean collBook : books) {
                // 当前书籍没有
                if (collBook == null) {
                    continue;
                }
                // 正在阅读
                if (!hasInRead && collBook.isInRead()) {
                    shelfBooks.add(0, collBook);
                    hasInRead = true;
                } else if (collBook.isCollected()) {
                    shelfBooks.add(collBook);
                }
            }
        }

        if (module != null && module.getTop() != null &&
                module.getTop().getItems() != null) {
            List<StoreTabItemBean> items = module.getTop().getItems();
            // A book in progress takes one front slot, so 5 tab items are scanned instead of 6.
            int maxSize = hasInRead ? 5 : 6;
            // num caps the tab items scanned, not the ones added: a skipped duplicate still uses
            // up a slot.
            int num = Math.min(items.size(), maxSize);
            // Number of user books before any recommendation is inserted; used to turn the growing
            // size into an insert position.
            int start = shelfBooks.size();
            for (int i = 0; i < num; ++i) {
                StoreTabItemBean item = items.get(i);
                if (item.getBook() != null) {
                    CollBookBean collBook = item.getBook().createCollBookBean();

                    // Relies on whatever equality CollBookBean defines to drop a recommendation
                    // already on the shelf.
                    if (shelfBooks.contains(collBook)) {

                        continue;
                    }
                    collBook.setIsRecommend(true);
                    int last = shelfBooks.size();
                    // Shifts the insert point past the book in progress.
                    if (hasInRead) {
                        last = last + 1;
                    }
                    // Index is the count of recommendations added so far, plus one if a book is in
                    // progress. With no book in progress and shelf [B, C], start is 2: the first
                    // pick goes to index 0 and the second to index 1, giving [R1, R2, B, C]. With
                    // [A in progress, B], the picks go to indexes 1 and 2, giving [A, R1, R2, B].
                    shelfBooks.add(last - start, collBook);
                }
            }
        }
        return shelfBooks;
    }
}
