package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of a long-lived helper so they can be cancelled together.
 */
public class DisposableContainer {
    public CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearDisposables() {
        // clear disposes the current subscriptions but keeps the container usable for new ones,
        // unlike dispose.
        disposables.clear();
    }
}
