/*
 * refreshGoods requests the goods from the server and hands them to finishGoods, followed by
 * complete. An error is logged and shows the error state instead. Each result is dropped when the
 * view is gone.
 */
package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.GoldExchangeContract;

/**
 * Loads what gold can buy, sorted into its kinds.
 */
public class GoldExchangePresenter extends RxPresenter<GoldExchangeContract.View> implements GoldExchangeContract.Presenter {

    @Override
    public void refreshGoods() {
        // Each call adds a new subscription; earlier ones keep running until the presenter clears
        // its disposables.
        addDisposable(RemoteRepository.getInstance().goods()
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(goods -> {
                    if (mView != null) {
                        mView.finishGoods(goods);
                        mView.complete();
                    }
                }, throwable -> {
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        mView.showError();
                    }
                }));
    }
}
