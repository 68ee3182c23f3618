/*
 * Builds a SortBookRequestBean from the screen's filter choices, fetches the books through
 * RemoteRepository on the IO scheduler, and hands the result back on the main thread. Success
 * delivers the books and then calls complete. Failure tells the view whether the first page or a
 * later page failed, then completes and logs the error.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.SortBookRequestBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookCategoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of the category filter (POST /bs/list) for the category and ranking screens.
 */
public class BookCategoryPresenter extends RxPresenter<BookCategoryContract.View>
        implements BookCategoryContract.Presenter {

    @Override
    public void loadBook(String gender, String major, String complete, SortBookRequestBean.Words minor,
                         String keyword, String type, int page, int size) {
        SortBookRequestBean requestBean = new SortBookRequestBean();
        requestBean.gender = gender;
        requestBean.major = major;
        requestBean.complete = complete;
        requestBean.minor = minor;
        requestBean.keyword = keyword;
        requestBean.type = type;
        // start carries the page argument as given, not multiplied by size, and limit carries the
        // page size.
        requestBean.start = String.valueOf(page);
        requestBean.limit = size;
        // Registered with addDisposable so the presenter holds the request's subscription.
        addDisposable(RemoteRepository.getInstance().getCategoryBooks(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(books -> {
                    mView.finishLoad(books);
                    mView.complete();
                }, throwable -> {
                    // A failed first page replaces the list; a failed later page keeps it.
                    if (page == 0) {
                        mView.showError();
                    } else {
                        mView.showLoadMoreError();
                    }
                    // complete is called on both paths, so the view can end its loading state
                    // whether or not the load worked.
                    mView.complete();
                    LogUtils.logError(throwable);
                }));
    }
}
