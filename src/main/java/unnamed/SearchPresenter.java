package unnamed;

import com.landalia.reader.shg.model.remote.RemoteRepository;
import com.landalia.reader.shg.presenter.contract.SearchContract;

/**
 * Search: hot words, suggestions for what is typed, and result pages (which is the page number).
 */
public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void searchHotWord() {
        addDisposable(RemoteRepository.getInstance().getHotWords().compose(SchedulerTransformer::applySchedulers)
                .subscribe(words -> mView.finishHotWords(words), throwable -> LogUtils.error(throwable)));
    }

    @Override
    public void searchKeyWord(String query) {
        addDisposable(RemoteRepository.getInstance().getKeyWords(query).compose(SchedulerTransformer::applySchedulers)
                .subscribe(words -> mView.finishKeyWords(words), throwable -> LogUtils.error(throwable)));
    }

    @Override
    public void searchBook(String query, int which) {
        addDisposable(RemoteRepository.getInstance().getSearchBooks(query, which).compose(SchedulerTransformer::applySchedulers)
                .subscribe(books -> mView.finishBooks(books, which), throwable -> {
                    LogUtils.error(throwable);
                    // Only book search reports a failure to the view.
                    mView.errorBooks();
                }));
    }
}
