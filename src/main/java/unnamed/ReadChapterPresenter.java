/*
 * Fetches a book's chapter list and chapter contents from RemoteRepository for the reading view,
 * and saves fetched content to files through BookDbHelper. loadChapterInfo loads one chapter for
 * display. Once that chapter arrives, it prefetches up to two chapters on each side of it through
 * loadChapterInfoList. That method fetches the uncached chapters one after another on the io
 * scheduler and stores each result under its title on the main thread. Successful results reach
 * the view only while mView is set.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.ChapterInfoBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.ReadContract2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Single;

public class ReadChapterPresenter extends RxPresenter<ReadContract2.View>
        implements ReadContract2.Presenter {
    public static final String TAG = "sh";
    /**
     * Holds the subscription of the latest prefetch run, so that the next run can cancel it.
     */
    public Subscription subscription;

    @Override
    public void loadChapterInfo(final String bookId, final List<BookChapterBean> chapters, final int index, final int status) {
        // index must be a valid position in chapters; the content is saved in doOnSuccess, before
        // the view receives it.
        final BookChapterBean book = chapters.get(index);
        Single<ChapterInfoBean> result = RemoteRepository.getInstance()
                .getChapterInfo(book.getBookId(), book.getChapterId())
                .doOnSuccess(chapter -> {
                    BookDbHelper.getInstance().saveToFile(bookId, chapter.getTitle(), chapter.getContent());
                    // 存储 前2本 & 后2本 章节信息
                    List<BookChapterBean> pendingChapters = new ArrayList<>();
                    int temp;
                    // 前2篇
                    temp = index - 2;
                    if (temp >= 0) {
                        pendingChapters.add(chapters.get(temp));
                    }
                    temp = index - 1;
                    if (temp >= 0) {
                        pendingChapters.add(chapters.get(temp));
                    }
                    // 后2篇
                    temp = index + 1;
                    if (temp <= chapters.size() - 1) {
                        pendingChapters.add(chapters.get(temp));
                    }
                    temp = index + 2;
                    if (temp <= chapters.size() - 1) {
                        pendingChapters.add(chapters.get(temp));
                    }
                    if (pendingChapters.size() > 0) {
                        loadChapterInfoList(bookId, pendingChapters);
                    }
                });
        // Each chapter is saved and its neighbours are queued before the subscriber passes it to
        // the view together with the caller's status.
        addDisposable(result.compose(SchedulerTransformer::applySchedulers)
                .subscribe(chapter -> {
                    if (mView != null) {
                        mView.onChapterInfo(chapter, status);
                    }
                }, throwable -> {
                    mView.showError();
                    LogUtils.logError(throwable);
                }));
    }


    @Override
    public void loadChapterInfoList(final String bookId, final List<BookChapterBean> chapters) {
        int size = chapters.size();
        // Cancelling stops the previous prefetch, so only the latest set of neighbours keeps
        // downloading.
        if (subscription != null) {
            subscription.cancel();
        }
        ArrayList<Single<ChapterInfoBean>> requests = new ArrayList<>(chapters.size());
        // titles in the same order as the requests, matched to each result in onNext
        ArrayDeque<String> titles = new ArrayDeque<>(chapters.size());
        for (int i = 0; i < size; i++) {
            BookChapterBean chapter = chapters.get(i);
            //判断下是否存在，存在则不加入
            if (ChapterCacheChecker.isCached(bookId, chapter.getTitle()))
                continue;
            LogUtils.log(TAG, "loadChapterInfoList chapterId: " + chapter.getChapterId());
            Single<ChapterInfoBean> result = RemoteRepository.getInstance()
                    .getChapterInfo(chapter.getBookId(), chapter.getChapterId());
            if (result != null) {
                requests.add(result);
            }
            titles.add(chapter.getTitle());
        }
        Subscriber<ChapterInfoBean> finalConsumer = new Subscriber<ChapterInfoBean>() {

            // The first title is taken when the subscriber is built. Each onNext saves content
            // under the current title, then moves on to the next one, which relies on concat
            // delivering results in request order.
            public String title = titles.poll();

            @Override
            public void onSubscribe(Subscription s) {
                // 默认请求全部数据
                s.request(Integer.MAX_VALUE);
                subscription = s;
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.logError(t);
            }

            @Override
            public void onNext(ChapterInfoBean chapter) {
                BookDbHelper.getInstance().saveToFile(bookId, title, chapter.getContent());
                title = titles.poll();
            }

            @Override
            public void onComplete() {
            }
        };
        // Single.concat subscribes to each request only after the previous one has finished, so
        // downloads run one at a time in list order.
        Single.concat(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalConsumer);
    }


    @Override
    public void loadChapters(String bookId) {
        LogUtils.log(TAG, "loadChapters bookId: " + bookId);
        Single<List<BookChapterBean>> result = RemoteRepository.getInstance()
                .getBookChapters(bookId);
        addDisposable(result.compose(SchedulerTransformer::applySchedulers)
                .subscribe(chapters -> {
                    if (mView != null) {
                        // A null or empty chapter list is shown as an error instead of being
                        // passed to the view.
                        if (chapters != null && chapters.size() > 0) {
                            mView.onChapters(chapters);
                        } else {
                            mView.showError();
                        }
                    }
                }, throwable -> {
                    mView.showError();
                    LogUtils.logError(throwable);
                }));
    }

}
