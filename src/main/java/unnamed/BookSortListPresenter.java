/*
 * Fetches a page of books from the remote repository on an IO thread and hands the result to the
 * view on the Android main thread. loadSortBook and refreshSortBook run the same query but report
 * through different view callbacks. Each subscription is passed to addDisposable.
 */
package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookSortListContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookSortListPresenter extends RxPresenter<BookSortListContract.View>
        implements BookSortListContract.Presenter {

    @Override
    public void loadSortBook(String gender, String type, int start, int limit) {
        addDisposable(RemoteRepository.getInstance()
                .getSortBooks(gender, type, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sortBookBeans -> {
                    mView.finishLoad(sortBookBeans);
                }, throwable -> {
                    // Failures while loading report through showLoadError, while refresh failures
                    // below use showError.
                    mView.showLoadError();
                    LogUtils.logError(throwable);
                }));
    }

    @Override
    public void refreshSortBook(String gender, String type, int start, int limit) {
        addDisposable(RemoteRepository.getInstance()
                .getSortBooks(gender, type, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sortBookBeans -> {
                    // complete() runs on both paths: after the list on success, and before the
                    // error on failure.
                    mView.finishRefresh(sortBookBeans);
                    mView.complete();
                }, throwable -> {
                    mView.complete();
                    mView.showError();
                    LogUtils.logError(throwable);
                }));
    }
}
