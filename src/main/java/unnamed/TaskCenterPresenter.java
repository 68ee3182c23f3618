/*
 * Requests task-center data for a view: a check-in and the user's profile, each fetched through
 * RemoteRepository, passed through SchedulerTransformer and tracked with addDisposable. Results go
 * to the view's onCheckIn or onProfileMine followed by complete(); errors are logged and
 * complete() is still called. A profile result is also saved to UserSession, with its coin count
 * stored under "gold", before the view sees it.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.CheckInBean;
import com.landalia.reader.shg.model.bean.ProfileMineBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.TaskCenterContract;
import io.reactivex.functions.Consumer;

public class TaskCenterPresenter extends RxPresenter<TaskCenterContract.View> implements TaskCenterContract.Presenter {

    @Override
    public void checkIn(String date, int type, String source) {
        // A null result or a detached view (mView null) is dropped, and complete() is not called
        // in that case.
        Consumer<CheckInBean> responseConsumer = s -> {
            if (s != null) {
                if (mView != null) {
                    mView.onCheckIn(s.isSuccess(), type, s.getData());
                    mView.complete();
                }
            }
        };

        Consumer<Throwable> throwableConsumer = throwable -> {
            LogUtils.logError(throwable);
            mView.complete();
        };

        addDisposable(RemoteRepository.getInstance().checkin(date, type, source)// 数据仓库去执行请求
                .doOnSuccess(signBean -> {
                })
                .compose(SchedulerTransformer::applySchedulers)// 设置去的线程和回调的线程
                .subscribe(responseConsumer, throwableConsumer));
    }

    @Override
    public void getProfileMine() {
        Consumer<ProfileMineBean.DataBean> responseConsumer = s -> {
            if (s != null) {
                if (mView != null) {
                    mView.onProfileMine(s);
                    mView.complete();
                }
            }
        };

        Consumer<Throwable> throwableConsumer = throwable -> {
            LogUtils.logError(throwable);
            mView.complete();
        };

        addDisposable(RemoteRepository.getInstance().getProfileMine()// 数据仓库去执行请求
                .doOnSuccess(bookDetailBean -> {
                    // This runs upstream of the view consumer, so the saved user info and coins
                    // are already stored when onProfileMine is called.
                    if (bookDetailBean != null) {
                        UserSession.saveUserInfo(bookDetailBean.getActor());
                        PreferenceManager.getInstance().putInt("gold", bookDetailBean.getCoins());
                    }
                })
                .compose(SchedulerTransformer::applySchedulers)// 设置去的线程和回调的线程
                .subscribe(responseConsumer, throwableConsumer));
    }

}
