/*
 * Drives a book detail screen. It fetches the detail and recommendations, posts scores and
 * comments, pages through comments, and adds or removes the book on the shelf, both on the server
 * and in the local database. Each remote call runs on an IO thread and delivers on the Android
 * main thread, where mView receives the results. Most subscriptions are registered with
 * addDisposable. refreshBookDetail must run before either load method, because it sets the bookId
 * they send.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.CommentContentBean;
import com.landalia.reader.shg.model.bean.CommentQueryArgsBean;
import com.landalia.reader.shg.model.bean.DownloadTaskBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookDetailContract;

import java.util.List;
import java.util.Random;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleTransformer;

public class BookDetailPresenter extends RxPresenter<BookDetailContract.View> implements BookDetailContract.Presenter {
    /**
     * Null until refreshBookDetail sets it. Read by both load methods instead of being passed in.
     */
    public String bookId;

    @Override
    public void refreshBookDetail(String bookId) {
        this.bookId = bookId;
        loadBookDetail();
        loadRecommendBooks();
    }

    public final void loadRecommendBooks() {
        // The second argument is new Random().nextInt(10) as a string, "0" to "9" (for example
        // "7"), and the third is fixed at "5". Failures are only logged, so the view is not told.
        addDisposable(RemoteRepository.getInstance().getRecommendBookList(bookId, "" + new Random().nextInt(10), "5").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            mView.finishRecommendBookList(list);
            LogUtils.info("");
        }, throwable -> LogUtils.error(throwable)));
    }

    @Override
    public void addBookScore(String bookId, float score) {
        addDisposable(RemoteRepository.getInstance().addBookScore(bookId, score).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseBean -> {
            LogUtils.info("addBookScore  " + baseBean);
        }, throwable -> LogUtils.error(throwable)));
    }

    @Override
    public void addToBookShelf(final CollBookBean collBook) {
        StringBuilder sb = new StringBuilder();
        sb.append("addToBookShelf  ");
        sb.append(collBook.isCollected());
        sb.append("  ");
        sb.append(collBook.isInRead());
        LogUtils.info(sb.toString());
        // This call is independent of the chapter fetch below. Its result is only logged, and the
        // local save goes ahead even if it fails.
        addDisposable(RemoteRepository.getInstance().addCollectBook(collBook.getBookId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseBean -> {
            LogUtils.info("addCollectBook ==  " + baseBean);
        }, throwable -> LogUtils.error(throwable)));
        // Because subscribeOn(mainThread) sits below doOnSubscribe, waitToBookShelf runs on the
        // main thread while the chapter request still subscribes on the IO scheduler.
        addDisposable(RemoteRepository.getInstance().getBookChapters(collBook.getBookId()).subscribeOn(Schedulers.io()).doOnSubscribe(handle -> {
            mView.waitToBookShelf();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(bookChapters -> {
            // Chapters are attached before saving. Both local saves and succeedToBookShelf happen
            // only after a successful fetch; a failed fetch calls errorToBookShelf instead.
            collBook.setBookChapters(bookChapters, false);
            BookDbHelper.getInstance().saveBookChaptersAsync(bookChapters);
            BookDbHelper.getInstance().saveCollBook(collBook);
            mView.succeedToBookShelf();
        }, throwable -> {
            mView.errorToBookShelf();
            LogUtils.error(throwable);
        }));
    }

    @Override
    public void removeToBookShelf(CollBookBean collBook) {
        addDisposable(RemoteRepository.getInstance().removeCollectBook(collBook.getBookId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseBean -> {
            LogUtils.info("removeCollectBook  " + baseBean);
        }, throwable -> LogUtils.error(throwable)));
        // The local delete starts at once without waiting for the server removal, so the book
        // leaves the local shelf whatever the server answers.
        BookDbHelper.getInstance().deleteCollBook(collBook).compose(SchedulerTransformer::applySchedulers).subscribe(result -> LogUtils.info("取消收藏"));
    }

    @Override
    public void createDownloadTask(CollBookBean collBook) {
        DownloadTaskBean task = new DownloadTaskBean();
        task.setTaskName(collBook.getName());
        task.setBookId(collBook.getBookId());
        task.setBookChapters(collBook.getBookChapters());
        // lastChapter is the chapter count, so a 120-chapter book gets 120. getBookChapters must
        // not be null here.
        task.setLastChapter(collBook.getBookChapters().size());
        EventBus.getDefault().post(task);
    }

    @Override
    public void commitComment(String bookId, String content) {
        // Long.parseLong throws NumberFormatException for a non-numeric id before any request is
        // made. A reply with isSuccess false sends the server message to onError, and a transport
        // failure sends a fixed text.
        addDisposable(RemoteRepository.getInstance().comment(Long.parseLong(bookId), content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseBean -> {
            if (baseBean.isSuccess()) {
                mView.onCommitComment();
            } else {
                mView.onError(baseBean.getMessage());
            }
        }, throwable -> {
            LogUtils.error(throwable);
            mView.onError("网络异常");
        }));
    }

    @Override
    public void loadExpressAd(String clientAppCode) {
    }

    @Override
    public void loadCommentList(String bookId, final int pageIndex) {
        // Pages hold 20 comments. pageIndex is passed back with onCommentList so the view knows
        // which page arrived.
        CommentQueryArgsBean commentQueryArgs = new CommentQueryArgsBean(Long.valueOf(bookId), pageIndex, 20);
        addDisposable(RemoteRepository.getInstance().commentQuery(commentQueryArgs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(contents -> {
            if (contents != null) {
                mView.onCommentList(contents, pageIndex);
            } else {
                mView.onCommentListError("获取评论失败");
            }
        }, throwable -> {
            mView.onCommentListError("网络异常");
            LogUtils.error(throwable);
        }));
    }

    public final void loadBookDetail() {
        // The SingleObserver registers its Disposable in onSubscribe. On success, finishRefresh
        // runs before complete; on error, only showError is called and nothing is logged.
        RemoteRepository.getInstance().getBookDetail(bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BookDetailBean>() {
            @Override
            public void onError(Throwable e) {
                mView.showError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BookDetailBean value) {
                mView.finishRefresh(value);
                mView.complete();
            }
        });
    }
}
