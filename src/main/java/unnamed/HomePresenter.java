/*
 * loadStoreTabs fetches the tabs, keeps them in mTabs and hands them to the view. refreshStoreTabs
 * runs that same load again. updateStoreTabs replaces the kept list with no request at all. Unlike
 * the other presenters shown, none of these paths checks mView for null.
 */
package unnamed;

import com.landalia.reader.shg.model.bean.StoreTabBean;
import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.HomeContract;

import java.util.List;

/**
 * Presenter of the bookstore tabs: loads them from the server and keeps the list the view shows.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    public List<StoreTabBean> mTabs;

    @Override
    public void loadStoreTabs() {
        addDisposable(RemoteRepository.getInstance().getStoreTabs()
                .compose(SchedulerTransformer::applySchedulers)
                .subscribe(tabs -> {
                    // mTabs is set before the view is told, so the view can read the new list from
                    // its callback.
                    mTabs = tabs;
                    mView.finishRefresh(tabs);
                    mView.complete();
                }, throwable -> {
                    LogUtils.logException(throwable);
                    // Even on error, complete is called, so the view's loading state ends on both
                    // paths.
                    mView.showErrorTip(throwable.toString());
                    mView.complete();
                }));
    }

    @Override
    public void updateStoreTabs(List<StoreTabBean> bean) {
        // The caller's list replaces the kept one as it is; finishUpdate tells the view that a
        // change has happened.
        mTabs = bean;
        mView.finishUpdate();
    }

    @Override
    public void refreshStoreTabs() {
        loadStoreTabs();
    }
}
