package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.SplashContract;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches ahead, while the splash shows, what the home screen asks for first: the store tabs and
 * the feed of the first tab. Both answers may be cached for two minutes, so the home screen finds
 * them ready; failures are only logged.
 */
public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    @Override
    public void getStoreTabs() {
        // No observeOn: results are only logged, so they stay on the io thread and never touch the
        // view.
        addDisposable(RemoteRepository.getInstance().getStoreTabs()
                .subscribeOn(Schedulers.io())
                .subscribe(tabs -> {
                    // An empty tab list prefetches nothing.
                    if (!tabs.isEmpty()) {
                        loadBookList(tabs.get(0).getName());
                    }
                }, LogUtils::logError));
    }

    @Override
    public void loadBookList(String storeTab) {
        addDisposable(RemoteRepository.getInstance().getHomePackage(storeTab)
                .subscribeOn(Schedulers.io())
                .subscribe(homePackage -> LogUtils.logInfo("prefetched " + storeTab), LogUtils::logError));
    }
}
