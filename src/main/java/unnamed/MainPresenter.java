/*
 * Presenter behind MainContract.View that checks for app updates, decides whether a collected or
 * recently read book exists, refreshes one book's details and chapter list, and adds books to the
 * collection. Each remote or database call runs on the IO scheduler and reports to the view on the
 * Android main thread, and every Disposable is handed to addDisposable. A successful detail
 * refresh marks the book collected, starts fetching its chapters, saves it through BookDbHelper
 * and tells the view at once.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.AppUpdateArgBean;
import com.landalia.reader.shg.model.bean.BookChapterBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;
import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.MainContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter  {

    @Override
    public void update() {
        //获取当前的版本信息和rom信息
        String appId = AppCache.APP_ID;
        // Sent as is, together with the app id and the OS values read from BatteryUtils.
        String translateVersion = "1.0.0.51";
        int systemSceneId = BatteryUtils.getYunOsLevel();
        String rom = BatteryUtils.getOsVersion();
        AppUpdateArgBean requestBean = new AppUpdateArgBean(appId,translateVersion,systemSceneId,rom);
        // Errors are only logged, so the view hears nothing when the update check fails.
        addDisposable(RemoteRepository.getInstance()
                .updateApp(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.onUpdate(data);
                },throwable -> LogUtils.logError(throwable))
        );
    }

    @Override
    public void loadCollectBooks() {
        // hasRecentBook queries the database, so it runs inside the Single on the IO thread, not
        // on the caller's thread.
        addDisposable(Single.create((SingleOnSubscribe<Boolean>) emitter -> emitter.onSuccess(hasRecentBook()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(res -> mView.finishLoadCollectBook(res),LogUtils::logError));
    }

    @Override
    public void refreshBookDetail(String bookId) {
        // Not wrapped in addDisposable here; the observer's onSubscribe registers the Disposable
        // instead.
        RemoteRepository.getInstance()
                .getBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<BookDetailBean>() {
                    // Any failure goes only to showError; complete is not called on this path.
                    @Override
                    public void onError(Throwable e) {
                        //获取失败
                        mView.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BookDetailBean value) {
                        //获取书籍信息成功
                        List<CollBookBean> collBooks = new ArrayList<>();
                        CollBookBean tempBook = value.createCollBookBean();
                        // Marked collected before saving, so hasRecentBook will count it
                        // regardless of its read date.
                        tempBook.setIsCollected(true);
                        collBooks.add(tempBook);
                        // Only starts the chapter requests; their callback later sets LastRead and
                        // chapters on this same object and saves it again.
                        updateCategory(collBooks);
                        // Saves the book at once with whatever chapters it carries; updateCategory
                        // saves it again once its chapters arrive.
                        BookDbHelper.getInstance().saveCollBooksAsync(collBooks);
                        // The view gets the list before the chapter requests finish.
                        mView.finishRefresh(collBooks);
                        mView.complete();
                    }
                });
    }

    public final boolean hasRecentBook(){
        List<CollBookBean> collBooks = BookDbHelper.getInstance().getCollBooks();
        if (collBooks == null){
            return false;
        }
        /**
         * 最近阅读时间超出两天后，将不再显示。
         */
        for (CollBookBean bean : collBooks){
            if (bean == null){
                continue;
            }
            /**
             * 只要收藏的就显示
             */
            if (bean.isCollected()){
                // Any collected book met before the first in-read one makes the answer true,
                // regardless of date.
                return true;
            }else if (!bean.isInRead()){
                /*
                 * 说明既没有收藏也没有阅读过
                 */
                continue;
            }
            // The first book in LastRead order that is neither collected nor unread decides the
            // result; its age is checked and the loop ends there.
            long lastRead = DateUtils.parseTime(bean.getLastRead(),"yyyy-MM-dd HH:mm:ss");
            // 48 * 3600 * 1000 = 172,800,000 ms (two days), which still fits in an int; a book
            // read 47 hours ago gives true, one read 49 hours ago gives false.
            return System.currentTimeMillis() - lastRead < 48 * 3600 * 1000;
        }
        return false;
    }

    public final void updateCategory(List<CollBookBean> collBooksBean){
        LogUtils.logObject("updateCategory ");
        // One chapter-list request per book, kept in the same order as the books.
        List<Single<List<BookChapterBean>>> requests = new ArrayList<>(collBooksBean.size());
        for (CollBookBean bean : collBooksBean){
            LogUtils.debug("更新目录 "+bean.getName()+"  "+bean.getBookId());
            requests.add(RemoteRepository.getInstance().getBookChapters(bean.getBookId()));

        }
        // Advanced once per emission; concat subscribes to the requests one after another and
        // emits in list order, so the nth result belongs to the nth book.
        Iterator<CollBookBean> beanIterator = collBooksBean.iterator();
        // The try covers only assembling and subscribing the chain; errors from the requests
        // themselves arrive in the error callback passed to subscribe.
        try{
            Disposable disposable = Single.concat(requests)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bookChapters -> {
                // If a request fails, concat stops and the remaining books are not updated; the
                // error goes to logError.
                CollBookBean temp = beanIterator.next();
                // Setting LastRead to now moves the book to the front of getCollBooks and restarts
                // its two-day window in hasRecentBook.
                temp.setLastRead(DateUtils.format(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                LogUtils.debug("更新目录 "+bookChapters.size());
                temp.setBookChapters(bookChapters);
                // Chapters and book are saved in one async transaction per book.
                BookDbHelper.getInstance().saveCollBookAsync(temp);
            }, LogUtils::logError);
            addDisposable(disposable);
        }catch (Exception e){
            LogUtils.logErrorMessage("Exception e "+e.toString());
        }catch(Error e){
            LogUtils.logErrorMessage("Exception error "+e.toString());
        }catch (Throwable e){
            LogUtils.logErrorMessage("Exception throwable "+e.toString());
        }

    }

    @Override
    public void addCollectBook(String bookId) {
        addDisposable(RemoteRepository.getInstance()
                .addCollectBook(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.debug("addCollectBook ==  "+result);
                    mView.complete();
                    mView.finishAddCollectBook();
                },e -> {
                    LogUtils.logError(e);
                    mView.complete();
                })
        );

    }
}
