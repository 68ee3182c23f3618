/*
 * Loads ranking data for the attached view. fetchByKey turns a ranking name into a code, turns the
 * code into a search query, and requests the matching books; refreshSortBean loads the sort
 * package. Both run the request on an io scheduler and deliver results on the Android main thread,
 * so the view is only touched there. On success the view first receives the data and then
 * complete(); on failure it gets showError() and the error is logged. Each subscription is passed
 * to addDisposable.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.packages.BookSortPackage;
import com.landalia.reader.shg.model.bean.packages.SearchDetailResult;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.BookSortContract;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>desc：排行榜 Presenter
 */
public class BookSortPresenter extends RxPresenter<BookSortContract.View> implements BookSortContract.Presenter {

    @Override
    public void fetchByKey(String sortType, String gender) {
        // Five ranking names map to codes 0 to 4 and any other name gives -1; a null sortType
        // throws NullPointerException from the string switch.
        int code;
        switch (sortType) {
            case "热搜榜":
                code = 0;
                break;
            case "人气榜":
                code = 1;
                break;
            case "留存榜":
                code = 2;
                break;
            case "完结榜":
                code = 3;
                break;
            case "新书榜":
                code = 4;
                break;
            default:
                code = -1;
        }
        // The query has the form field:value,cat1:gender. For example, code 3 with gender "1"
        // builds "completestatus:Y,cat1:1".
        StringBuilder sb = new StringBuilder();
        // Codes 0 to 2 filter by a keyword, and codes 3 and 4 filter by completion status Y or N.
        // Code -1 matches no case, so the builder stays empty and the request below is still made.
        switch (code) {
            case 0:
                sb.append("keywords:");
                sb.append("重生,");
                sb.append("cat1:");
                sb.append(gender);
                break;
            case 1:
                sb.append("keywords:");
                sb.append("爽文,");
                sb.append("cat1:");
                sb.append(gender);
                break;
            case 2:
                sb.append("keywords:");
                sb.append("暧昧,");
                sb.append("cat1:");
                sb.append(gender);
                break;
            case 3:
                sb.append("completestatus:");
                sb.append("Y,");
                sb.append("cat1:");
                sb.append(gender);
                break;
            case 4:
                sb.append("completestatus:");
                sb.append("N,");
                sb.append("cat1:");
                sb.append(gender);
                break;
        }
        addDisposable(RemoteRepository.getInstance().getSearch3Books(sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<SearchDetailResult.Book> books) -> {
                    // The books are handed over before complete(), so the view already has them
                    // when complete() runs.
                    mView.receiveBook(books);
                    mView.complete();
                }, (Throwable throwable) -> {
                    mView.showError();
                    LogUtils.logError(throwable);
                })
        );
    }

    @Override
    public void refreshSortBean() {
        addDisposable(RemoteRepository.getInstance().getBookSortPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BookSortPackage bsp) -> {
                    // The view gets the result of getData(), not the package itself, followed by
                    // complete().
                    mView.finishRefresh(bsp.getData());
                    mView.complete();
                }, (Throwable throwable) -> {
                    mView.showError();
                    LogUtils.logError(throwable);
                })
        );
    }
}
