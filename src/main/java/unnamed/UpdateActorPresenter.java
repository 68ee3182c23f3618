package unnamed;

import com.landalia.reader.shg.model.bean.ActorBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.ActorContract;

/**
 * Loads the signed-in user from the server and saves changes to it.
 */
public class UpdateActorPresenter extends RxPresenter<ActorContract.View> implements ActorContract.Presenter {

    @Override
    public void loadActor() {
        addDisposable(RemoteRepository.getInstance().getActor()
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(actor -> {
                    // With no view attached, the result is dropped.
                    if (mView != null) {
                        mView.finishLoadActor(actor);
                    }
                }, LogUtils::logError));
    }

    @Override
    public void updateActor(ActorBean actorBean) {
        addDisposable(RemoteRepository.getInstance().updateActor(actorBean)
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(success -> {
                    if (mView != null) {
                        mView.finishUpdateActor(success);
                    }
                }, throwable -> {
                    LogUtils.logError(throwable);
                    if (mView != null) {
                        mView.finishUpdateActor(false);
                    }
                }));
    }
}
