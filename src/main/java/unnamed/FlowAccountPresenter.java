/*
 * flowAccount asks the server for one page of the ledger, switches threads through
 * SchedulerTransformer and keeps the subscription with addDisposable. The mView checks skip any
 * update that arrives after the view has gone.
 */
package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.FlowAccountContract;

/**
 * Loads the gold ledger a page of 30 lines at a time.
 */
public class FlowAccountPresenter extends RxPresenter<FlowAccountContract.View> implements FlowAccountContract.Presenter {

    @Override
    public void flowAccount(int page) {
        // The page number is passed on unchanged, and the page size is fixed at 30.
        addDisposable(RemoteRepository.getInstance().flowAccount(page, 30)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(list -> {
                    if (mView != null) {
                        mView.onFlowAccount(list);
                        mView.complete();
                    }
                }, throwable -> {
                    // An error is logged and the view is sent to its error state; complete is not
                    // called on this path.
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        mView.showError();
                    }
                }));
    }
}
