package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and the requests started for it, which are disposed
 * when the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    public T mView;
    public CompositeDisposable mDisposable;

    public void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            // Created lazily, so a presenter that never starts a request allocates none.
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mDisposable != null) {
            // A disposed CompositeDisposable disposes anything added later at once, so requests
            // started after a detach never run.
            mDisposable.dispose();
        }
    }
}
