/*
 * Emits one Boolean that tells whether two ObservableSources produce pairwise-equal items, as
 * judged by the BiPredicate, in the same order and the same number. subscribeActual builds an
 * EqualCoordinator, hands it to the SingleObserver as its Disposable, then subscribes one
 * SourceObserver to each source. The observers only queue items or record completion and then call
 * drain. The coordinator, an AtomicInteger used as a work counter, lets one thread at a time run
 * the loop that pairs queue heads and ends with true, false or the first error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.operators.observable.ObservableSequenceEqual;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiPredicate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.SingleObserver;
import io.reactivex.Observer;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.exceptions.Exceptions;

/**
 * Compares two Observable sequences for equality by emitting a Boolean value.
 */
public final class SequenceEqualObservable<T> extends Single<Boolean> implements FuseToObservable<Boolean> {


    public final ObservableSource<? extends T> firstSource;

    public final ObservableSource<? extends T> secondSource;

    public final BiPredicate<? super T, ? super T> comparer;

    /**
     * Capacity given to each of the two SpscLinkedArrayQueue instances, one per source, not a shared total.
     */
    public final int bufferSize;


    /**
     * Constructs the Observable instance with the two other ObservableSources,
     * a comparator and a bufferSize.
     *
     * @param first      the first ObservableSource
     * @param second     the second ObservableSource
     * @param comparer   the comparator to test elements
     * @param bufferSize the buffer size to hold elements from the sources
     */
    public SequenceEqualObservable(ObservableSource<? extends T> first, ObservableSource<? extends T> second, BiPredicate<? super T, ? super T> comparer, int bufferSize) {
        this.firstSource = first;
        this.secondSource = second;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        // Used when this Single is turned back into an Observable: the same sources, comparer and
        // bufferSize go to RxJava's ObservableSequenceEqual, wrapped by RxJavaPlugins.onAssembly.
        return RxJavaPlugins.onAssembly(new ObservableSequenceEqual<T>(firstSource, secondSource, comparer, bufferSize));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {

        EqualCoordinator<T> parent = new EqualCoordinator<T>(observer, bufferSize, firstSource, secondSource, comparer);
        // onSubscribe runs before the sources are subscribed, so the downstream already holds the
        // Disposable and can cancel before any item arrives.
        observer.onSubscribe(parent);
        parent.subscribeSources();
    }

    /**
     * One per source. The index picks its slot in the coordinator's ArrayCompositeDisposable. Each event is
     * queued or flagged first and then triggers a drain, so the comparison always runs inside the
     * coordinator's drain loop.
     */
    public static final class SourceObserver<T> implements Observer<T> {

        public volatile boolean done;

        /**
         * The error is written before the volatile done flag, so a drain that reads done as true
         * also sees the error.
         */
        public Throwable error;

        public final EqualCoordinator<T> parent;

        public final int index;

        public final SpscLinkedArrayQueue<T> queue;

        public SourceObserver(EqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscLinkedArrayQueue<T>(bufferSize);
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            parent.drain();
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            parent.drain();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Storing the upstream Disposable in slot index lets one composite.dispose cancel both
            // sources.
            parent.setDisposable(d, index);
        }
    }

    /**
     * The inherited integer counts drain requests. Only the caller that raises it from 0 runs the
     * loop; later callers just increment it, so the running loop makes another pass.
     */
    public static final class EqualCoordinator<T> extends AtomicInteger implements Disposable {
        public final SingleObserver<? super Boolean> downstream;
        public final ObservableSource<? extends T> source1;
        public final ObservableSource<? extends T> source2;
        public final SourceObserver<T>[] observers;
        public final ArrayCompositeDisposable composite;

        public final BiPredicate<? super T, ? super T> comparer;

        /**
         * v1 and v2 keep a polled item across passes while the other side has none yet. Null means
         * the slot is empty, which relies on sources never emitting null, as RxJava requires.
         */
        public T v1;

        public T v2;

        public EqualCoordinator(SingleObserver<? super Boolean> observer, int bufferSize, ObservableSource<? extends T> source1, ObservableSource<? extends T> source2, BiPredicate<? super T, ? super T> comparer) {
            this.downstream = observer;
            this.source1 = source1;
            this.source2 = source2;
            this.comparer = comparer;
            SourceObserver<T>[] as = (SourceObserver<T>[]) new SourceObserver[2];
            as[0] = new SourceObserver<T>(this, 0, bufferSize);
            as[1] = new SourceObserver<T>(this, 1, bufferSize);
            this.observers = as;
            this.composite = new ArrayCompositeDisposable(2);
        }

        public boolean setDisposable(Disposable d, int index) {
            return composite.setResource(index, d);
        }

        public void subscribeSources() {
            SourceObserver<T>[] as = observers;
            source1.subscribe(as[0]);
            source2.subscribe(as[1]);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                composite.dispose();

                // If no drain is running, the queues are cleared here. Otherwise the running loop
                // sees cancelled on its next pass and clears them itself. The increment also keeps
                // later drain calls out of the loop.
                if (getAndIncrement() == 0) {
                    SourceObserver<T>[] as = observers;
                    as[0].queue.clear();
                    as[1].queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void cancelAndClear(SpscLinkedArrayQueue<T> q1, SpscLinkedArrayQueue<T> q2) {
            cancelled = true;
            q1.clear();
            q2.clear();
        }

        public volatile boolean cancelled;

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            // missed is how many requests this pass accounts for; it starts at 1 for the call that
            // entered.
            int missed = 1;

            final SourceObserver<T>[] as = this.observers;
            final SourceObserver<T> s1 = as[0];
            final SpscLinkedArrayQueue<T> q1 = s1.queue;
            final SourceObserver<T> s2 = as[1];
            final SpscLinkedArrayQueue<T> q2 = s2.queue;
            for (; ; ) {
                if (cancelled) {
                    q1.clear();
                    q2.clear();
                    return;
                }
                // done is read before the queue is polled. Items are queued before done is set, so
                // done plus an empty poll means that source has no more items.
                boolean d1 = s1.done;
                if (d1) {
                    Throwable e = s1.error;
                    if (e != null) {
                        cancelAndClear(q1, q2);

                        // Returning without decrementing leaves the counter above zero, so no
                        // later drain enters the loop again.
                        downstream.onError(e);
                        return;
                    }
                }
                boolean d2 = s2.done;
                if (d2) {
                    Throwable e = s2.error;
                    if (e != null) {
                        cancelAndClear(q1, q2);

                        downstream.onError(e);
                        return;
                    }
                }
                if (v1 == null) {
                    v1 = q1.poll();
                }
                boolean e1 = v1 == null;
                if (v2 == null) {
                    v2 = q2.poll();
                }
                boolean e2 = v2 == null;

                // Both sources have finished with nothing pending, so every pair matched. Example:
                // both emit 1 and 2 and complete; after the second pair matches, both slots are
                // empty and the result is true.
                if (d1 && d2 && e1 && e2) {
                    downstream.onSuccess(true);
                    return;
                }
                // Both sources have finished but one still holds an item, so the lengths differ.
                // Example: the first emits 1, 2 and the second emits 1; after 1 matches 1, v1
                // holds 2 and v2 stays null, giving false.
                if ((d1 && d2) && (e1 != e2)) {
                    cancelAndClear(q1, q2);

                    downstream.onSuccess(false);
                    return;
                }
                if (!e1 && !e2) {

                    boolean c;

                    try {
                        c = comparer.test(v1, v2);
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown. Any other exception from the comparer cancels
                        // both sources and goes downstream as the error.
                        Exceptions.throwIfFatal(ex);
                        cancelAndClear(q1, q2);

                        downstream.onError(ex);
                        return;
                    }

                    if (!c) {
                        cancelAndClear(q1, q2);

                        downstream.onSuccess(false);
                        return;
                    }

                    // Emptying both slots lets the next pass poll the following pair; the loop
                    // goes on without decrementing because either side may have more.
                    v1 = null;
                    v2 = null;
                }
                if (e1 || e2) {
                    // The loop is left only when a side has no item. Subtracting the handled count
                    // and reaching 0 means no drain call came in during this pass; otherwise the
                    // loop runs again with the new count.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
