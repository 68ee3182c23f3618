/*
 * Multicasts each item to every observer subscribed when the item arrives, with no replay of
 * earlier items. Observers live in an immutable array that is swapped atomically by
 * compare-and-set, so subscribing, disposing and emitting need no locks. Terminating swaps in a
 * sentinel array, and any later subscriber at once receives the stored error or completion. Each
 * subscription is an atomic flag that, once set, silences further signals and removes the
 * subscription from the array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.subjects.Subject;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;

public final class PublishSubject<T> extends Subject<T> {
    /**
     * These are two distinct zero-length arrays. Identity, not length, tells a terminated subject
     * apart from one that merely has no observers.
     */
    public static final Subscription[] TERMINATED = new Subscription[0];
    public static final Subscription[] EMPTY = new Subscription[0];
    public final AtomicReference<Subscription<T>[]> subscribers
            = new AtomicReference<Subscription<T>[]>(EMPTY);

    /**
     * Set before the array is swapped to TERMINATED; null in the terminated state means normal
     * completion.
     */
    public Throwable error;

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<T>();
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // onSubscribe runs before the add so the observer can dispose early. If it did, the remove
        // after a successful add undoes the registration.
        Subscription<T> subscriber = new Subscription<>(observer, this);
        observer.onSubscribe(subscriber);

        if (add(subscriber)) {
            if (subscriber.isDisposed()) {
                remove(subscriber);
            }
        } else {
            Throwable ex = error;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }

    }

    /**
     * Appends by copying the array and retries until no other thread changed it in between.
     * Returns false once terminated, so the caller replays the terminal event instead.
     */
    public boolean add(Subscription<T> inner) {
        for (;;) {
            Subscription<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }
            int len = a.length;

            @SuppressWarnings("unchecked")
            Subscription<T>[] b = new Subscription[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = inner;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }
    @SuppressWarnings("unchecked")
    public void remove(Subscription<T> inner) {
        for (;;) {
            Subscription<T>[] a = subscribers.get();
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int len = a.length;
            int j = -1;

            for (int i = 0; i < len; i++) {
                if (a[i] == inner) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            Subscription<T>[] b;

            // Removing the only observer reuses EMPTY. Otherwise the array is copied around the
            // found index: removing index 1 from [a,b,c] copies a, then c, giving [a,c].
            if (len == 1) {
                b = EMPTY;
            } else {
                b = new Subscription[len - 1];

                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        // The early check skips work when already terminated. getAndSet then claims the observer
        // list, so only the call that performs the swap delivers completion.
        if (subscribers.get() == TERMINATED) {
            return;
        }

        for (Subscription<T> s : subscribers.getAndSet(TERMINATED)) {
            s.emitComplete();
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        // An error that arrives after termination has no observers to reach, so it goes to the
        // global RxJava error handler instead of being dropped.
        if (subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }

        error = t;

        for (Subscription<T> s : subscribers.getAndSet(TERMINATED)) {
            s.emitError(t);
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // Iterates a snapshot: observers added during the loop miss this item, and ones disposed
        // mid-loop are skipped by their own flag.
        Subscription<T>[] a = subscribers.get();

        for (Subscription<T> s : a) {
            s.emitNext(t);
        }
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    @Override
    public boolean hasThrowable() {
        return subscribers.get() == TERMINATED && error != null;
    }

    @Override
    public boolean hasComplete() {
        return subscribers.get() == TERMINATED && error == null;
    }

    @Override
    public Throwable getThrowable() {
        return subscribers.get() == TERMINATED ? error : null;
    }

    /**
     * When this subject observes an upstream source after it has already terminated, it disposes
     * that upstream at once.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        if (subscribers.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    /**
     * The inherited boolean is the disposed flag: false while active, true after dispose.
     */
    public static final class Subscription<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> downstream;
        public final PublishSubject<T> parent;
        public Subscription(Observer<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public void emitNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        public void emitError(Throwable error) {
            // A disposed observer receives no signals, but its error still goes to the global
            // handler rather than being lost.
            if (get()) {
                RxJavaPlugins.onError(error);
            } else {
                downstream.onError(error);
            }
        }

        public void emitComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }
        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose call remove this subscription from the
            // parent; later calls do nothing.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }

}
