/*
 * Reads the collected books from BookDbHelper inside a Single, hands the list to the view, and on
 * a failure logs the error and shows its text instead.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.presenter.contract.InReadContract;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

/**
 * Loads the books of the local database for the reading history; the view keeps those in read.
 */
public class InReadPresenter extends RxPresenter<InReadContract.View>
        implements InReadContract.Presenter {

    @Override
    public void refreshCollBooks() {
        addDisposable(Single.create((SingleOnSubscribe<List<CollBookBean>>) e ->
                        e.onSuccess(BookDbHelper.getInstance().getCollBooks()))
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(books -> {
                    mView.finishRefresh(books);
                    mView.complete();
                }, throwable -> {
                    LogUtils.e(throwable);
                    mView.showErrorTip(throwable.toString());
                    // complete() closes both the success and the error path, so the view's refresh
                    // ends either way.
                    mView.complete();
                }));
    }
}
