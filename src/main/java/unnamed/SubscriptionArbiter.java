/*
 * Lets a subscriber switch between successive upstream Subscriptions while keeping one running
 * tally of outstanding demand, so a new source receives whatever was requested but not yet
 * produced. The inherited AtomicInteger is a work-in-progress counter: a caller that moves it from
 * 0 to 1 updates requested and subscription directly, while callers that lose the race leave their
 * change in the missed fields and bump the counter. drainLoop then folds those changes in, so the
 * plain fields are only written by the thread holding the counter. Cancellation is sticky and
 * reaches both the current and any parked subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.functions.ObjectHelper;

public class SubscriptionArbiter
extends AtomicInteger
implements Subscription {
    /**
     * Volatile so a cancel from any thread is seen by the next drain pass and by the early check
     * in setSubscription.
     */
    public volatile boolean cancelled;
    /**
     * When true, a replaced subscription is cancelled; when false it is simply dropped.
     */
    public final boolean cancelOnReplace;
    /**
     * Latest subscription offered while another thread held the counter; a newer one displaces it.
     */
    public final AtomicReference<Subscription> missedSubscription;
    /**
     * This field and missedProduced add up demand and emissions from callers that lost the race,
     * until drainLoop takes and zeroes them.
     */
    public final AtomicLong missedRequested;
    public final AtomicLong missedProduced;
    public Subscription subscription;
    public long requested;
    /**
     * Set once requested reaches Long.MAX_VALUE; from then on request and produced return at once
     * without accounting.
     */
    public boolean unbounded;

    public SubscriptionArbiter(boolean cancelOnReplace) {
        this.cancelOnReplace = cancelOnReplace;
        this.missedSubscription = new AtomicReference<>();
        this.missedRequested = new AtomicLong();
        this.missedProduced = new AtomicLong();
    }

    public final void produced(long n) {
        if (this.unbounded) {
            return;
        }
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long l = this.requested;
            if (l != Long.MAX_VALUE) {
                // Example: requested 10 and produced 3 leaves 7; produced 12 gives -2, which is
                // reported through reportMoreProduced and clamped to 0.
                if ((l -= n) < 0L) {
                    SubscriptionHelper.reportMoreProduced(l);
                    l = 0L;
                }
                this.requested = l;
            }
            // If other threads queued work while this one held the counter, drainLoop applies it
            // before ownership is given up.
            if (this.decrementAndGet() == 0) {
                return;
            }
            this.drainLoop();
            return;
        }
        BackpressureHelper.add(this.missedProduced, n);
        this.drain();
    }

    public final void setSubscription(Subscription subscription) {
        // After cancel, a new subscription is cancelled at once and never stored.
        if (this.cancelled) {
            subscription.cancel();
            return;
        }
        ObjectHelper.requireNonNull(subscription, "s is null");
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            Subscription subscription2 = this.subscription;
            if (subscription2 != null && this.cancelOnReplace) {
                subscription2.cancel();
            }
            this.subscription = subscription;
            // Read under ownership; the request is issued only after the counter is released, so
            // emissions it triggers on this thread can take the fast path in produced.
            long l = this.requested;
            if (this.decrementAndGet() != 0) {
                this.drainLoop();
            }
            if (l != 0L) {
                subscription.request(l);
            }
            return;
        }
        // Lost the race: park the subscription for drainLoop; a previously parked one it displaces
        // is cancelled when cancelOnReplace is set.
        if ((subscription = this.missedSubscription.getAndSet(subscription)) != null && this.cancelOnReplace) {
            subscription.cancel();
        }
        this.drain();
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void cancel() {
        // Setting the flag and then draining means whichever thread owns the counter performs the
        // actual cancel.
        if (!this.cancelled) {
            this.cancelled = true;
            this.drain();
        }
    }

    public final boolean isUnbounded() {
        return this.unbounded;
    }

    @Override
    public final void request(long l) {
        // validate rejects zero and negative amounts and reports them, so such requests change
        // nothing.
        if (SubscriptionHelper.validate(l)) {
            if (this.unbounded) {
                return;
            }
            if (this.get() == 0 && this.compareAndSet(0, 1)) {
                long l2 = this.requested;
                if (l2 != Long.MAX_VALUE) {
                    // addCap saturates: requested Long.MAX_VALUE - 1 plus 5 becomes
                    // Long.MAX_VALUE, which switches on unbounded mode.
                    l2 = BackpressureHelper.addCap(l2, l);
                    this.requested = l2;
                    if (l2 == Long.MAX_VALUE) {
                        this.unbounded = true;
                    }
                }
                Subscription subscription = this.subscription;
                if (this.decrementAndGet() != 0) {
                    this.drainLoop();
                }
                if (subscription != null) {
                    // Only the new amount l is forwarded, since the current upstream already
                    // received the earlier demand.
                    subscription.request(l);
                }
                return;
            }
            BackpressureHelper.add(this.missedRequested, l);
            this.drain();
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs drainLoop; the others' increment
        // tells the owner that more work is pending.
        if (this.getAndIncrement() != 0) {
            return;
        }
        this.drainLoop();
    }

    /**
     * Applies the subscription, requests and produced counts that arrived while
     * another thread was working, then requests the gathered amount once.
     */
    public final void drainLoop() {
        int missed = 1;
        Subscription requestTarget = null;
        long requestAmount = 0L;
        do {
            // Checking with get before getAndSet avoids an atomic write when nothing was missed;
            // the two counters below do the same.
            Subscription nextSubscription = this.missedSubscription.get();
            if (nextSubscription != null) {
                nextSubscription = this.missedSubscription.getAndSet(null);
            }
            long newRequested = this.missedRequested.get();
            if (newRequested != 0L) {
                newRequested = this.missedRequested.getAndSet(0L);
            }
            long newProduced = this.missedProduced.get();
            if (newProduced != 0L) {
                newProduced = this.missedProduced.getAndSet(0L);
            }
            Subscription current = this.subscription;
            // Once cancelled, the current and any parked subscription are cancelled and pending
            // demand is discarded.
            if (this.cancelled) {
                if (current != null) {
                    current.cancel();
                    this.subscription = null;
                }
                if (nextSubscription != null) {
                    nextSubscription.cancel();
                }
            } else {
                long r = this.requested;
                if (r != Long.MAX_VALUE) {
                    // Example: requested 5, missed request 10 and missed produced 4 give 11.
                    r = BackpressureHelper.addCap(r, newRequested);
                    if (r != Long.MAX_VALUE) {
                        r -= newProduced;
                        if (r < 0L) {
                            SubscriptionHelper.reportMoreProduced(r);
                            r = 0L;
                        }
                    }
                    this.requested = r;
                }
                if (nextSubscription != null) {
                    if (current != null && this.cancelOnReplace) {
                        current.cancel();
                    }
                    this.subscription = nextSubscription;
                    // A new subscription is owed the whole outstanding demand r, not just the
                    // newly missed amount.
                    if (r != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, r);
                        requestTarget = nextSubscription;
                    }
                } else if (current != null && newRequested != 0L) {
                    requestAmount = BackpressureHelper.addCap(requestAmount, newRequested);
                    requestTarget = current;
                }
            }
            // Subtracting what this pass handled reaches zero only if no caller bumped the counter
            // meanwhile; otherwise the loop runs again to pick up their changes.
            missed = this.addAndGet(-missed);
        } while (missed != 0);
        // Issued after ownership is released, so calls the upstream makes back into this arbiter
        // take the fast path.
        if (requestAmount != 0L) {
            requestTarget.request(requestAmount);
        }
    }
}
