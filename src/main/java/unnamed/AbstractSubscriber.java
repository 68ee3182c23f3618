package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.exceptions.Exceptions;

/**
 * Abstract base class for subscribers with convenience and/or fusion support.
 *
 * @param <T> the upstream type
 * @param <R> the downstream type
 */
public abstract class AbstractSubscriber<T, R> implements Subscriber<T>, QueueSubscription<R> {
    public final Subscriber<? super R> downstream;
    public Subscription upstream;
    public QueueSubscription<T> queue;
    public boolean done;
    public int sourceMode;

    /**
     * Creates the subscriber by storing the downstream.
     * @param downstream the downstream
     */
    public AbstractSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Stores a valid upstream (and its queue, if it is one) and, if {@link #shouldFuse()} allows it,
     * calls the {@code downstream}'s {@link Subscriber#onSubscribe(Subscription)} followed by {@link #onStart()}.
     */
    @Override
    public final void onSubscribe(Subscription s) {
        // Only a subscription that validate accepts against the currently stored upstream is kept.
        // Any other is ignored here.
        if (SubscriptionHelper.validate(this.upstream, s)) {

            this.upstream = s;

            if (s instanceof QueueSubscription) {
                // This is kept so transitiveBoundaryFusion can ask the upstream for fusion. It
                // stays null when the upstream is not a queue.
                this.queue = (QueueSubscription<T>) s;
            }

            // When shouldFuse returns false, the downstream is never given this subscriber and
            // onStart does not run.
            if (shouldFuse()) {
                downstream.onSubscribe(this);
                onStart();
            }

        }
    }

    /**
     * Override this to indicate if onSubscribe should be called.
     * @return true if onSubscribe should be called
     */
    public boolean shouldFuse() {
        return true;
    }

    /**
     * Override this to perform special actions when the onSubscribe
     * has been called and passed on.
     */
    public void onStart() {
        // empty by default
    }

    @Override
    abstract public void onError(Throwable t);

    // ------------------------------------------------------------------------
    // Convenience methods
    // ------------------------------------------------------------------------

    /**
     * Call this method when an onError needs to be propagated.
     * <p>Canceling before calling is not necessary as this method will do that in case
     * throwing the exception here causes some other onError to be called.
     * @param t the exception encountered, not null
     */
    public final void onFailure(Throwable t) {
        // Fatal errors are rethrown here, before cancel or onError can run.
        Exceptions.throwIfFatal(t);
        // The upstream is cancelled first, so it stops even if onError throws.
        upstream.cancel();
        onError(t);
    }

    // ----------------------------------------------------------------------
    // Implementation of QueueSubscription
    // ----------------------------------------------------------------------

    /**
     * Calls the {@code queue}'s {@code requestFusion(int)} unless the requested
     * mode contains the boundary flag.
     *
     * @param mode the requested fusion mode
     * @return the established fusion mode, 0 if none
     */
    @SuppressWarnings("unchecked")
    public final int transitiveBoundaryFusion(int mode) {
        QueueSubscription<T> qs = queue;
        // When the boundary flag is set, or the upstream is not a queue, fusion is refused and 0 is
        // returned.
        if (qs != null && (mode & BOUNDARY) == 0) {
            int m = qs.requestFusion(mode);
            // A zero result leaves the earlier sourceMode in place.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R e) {
        // Values come only from the upstream queue, so offering into this queue is always refused.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }
}
