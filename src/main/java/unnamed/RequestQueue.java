/*
 * A Volley request queue that keeps its own cache, network, delivery and dispatcher threads. add()
 * tags each request with this queue and a sequence number, tracks it in currentRequests and
 * announces it to event listeners. It then routes the request to the cache queue or straight to
 * the network queue. start() creates one CacheDispatcher and threadPool NetworkDispatchers, which
 * drain those queues. finish() untracks a request and notifies both listener lists. Each shared
 * set or list is guarded by synchronizing on that collection itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import com.android.volley.Request;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.ResponseDelivery;
import com.android.volley.ExecutorDelivery;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

public class RequestQueue extends com.android.volley.RequestQueue {
    public final AtomicInteger sequenceGenerator;
    public final Set<Request<?>> currentRequests;
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    public final List<LegacyRequestListener> finishedListeners;
    public final List<RequestFinishedListener> requestFinishedListeners;
    public final Cache cache;
    public final Network network;
    public final ResponseDelivery delivery;
    public final NetworkDispatcher[] dispatchers;
    public CacheDispatcher dispatcher;

    /**
     * threadPool sets how many NetworkDispatcher threads start() creates, so it must not be
     * negative.
     */
    public RequestQueue(Cache cache, ResponseDelivery delivery, int threadPool, Network network) {
        // A negative threadPool fails, at the latest, when the dispatchers array below is made,
        // with NegativeArraySizeException. Zero starts no network threads, so requests placed on
        // the network queue are never taken.
        super(cache, network, threadPool, delivery);
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet<>();
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.finishedListeners = new ArrayList<>();
        this.requestFinishedListeners = new ArrayList<>();
        this.cache = cache;
        this.delivery = delivery;
        this.dispatchers = new NetworkDispatcher[threadPool];
        this.network = network;
    }

    public RequestQueue(Cache cache, Network network, int threadPool) {
        // Responses are delivered through a Handler on the main Looper, so callbacks run on the UI
        // thread.
        this(cache, new ExecutorDelivery(new Handler(Looper.getMainLooper())), threadPool, network);
    }

    public RequestQueue(Cache cache, Network network) {
        // This defaults to four NetworkDispatcher threads.
        this(cache, network, 4);
    }

    public void start() {
        // Stopping first means a second start() quits the earlier threads before replacing them,
        // instead of leaving them running.
        this.stop();
        this.dispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
        this.dispatcher.start();
        for (int i = 0; i < this.dispatchers.length; ++i) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(this.networkQueue, this.network, this.cache, this.delivery);
            this.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        if (this.dispatcher != null) {
            this.dispatcher.quit();
        }

        for (NetworkDispatcher dispatcher : this.dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }

    public int getSequenceNumber() {
        // The numbers start at 1, and the counter is atomic, so requests added from different
        // threads get distinct numbers.
        return this.sequenceGenerator.incrementAndGet();
    }

    public <T> void finish(Request<T> request) {
        synchronized (this.currentRequests) {
            // The request is untracked before any listener hears that it finished.
            this.currentRequests.remove(request);
        }

        synchronized (this.finishedListeners) {
            for (LegacyRequestListener listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }

        this.sendRequestFinished(request, RequestEvent.REQUEST_FINISHED);
    }

    /**
     * 加入请求到内部队列
     */
    public <T> Request<T> add(Request<T> request) {
        request.setRequestQueue(this);
        synchronized (this.currentRequests) {
            this.currentRequests.add(request);
        }

        request.setSequence(this.getSequenceNumber());
        request.addMarker("add-to-queue");
        // Listeners get REQUEST_QUEUED before the request enters either queue, so this always
        // comes before any dispatcher handles it.
        this.sendRequestFinished(request, RequestEvent.REQUEST_QUEUED);
        // Requests that opt out of caching skip the cache dispatcher and go straight to the
        // network threads.
        if (!request.shouldCache()) {
            this.networkQueue.add(request);
            return request;
        } else {
            this.cacheQueue.add(request);
            return request;
        }
    }

    public void sendRequestFinished(Request<?> request, int event) {
        // Listeners run while the list's lock is held, so adding or removing a listener from
        // another thread waits for this loop. Despite its name, this method sends both queued and
        // finished events.
        synchronized (this.requestFinishedListeners) {
            for (RequestFinishedListener listener : this.requestFinishedListeners) {
                listener.onRequestEvent(request, event);
            }
        }
    }

    @Deprecated
    public interface LegacyRequestListener<T> {
        void onRequestFinished(Request<T> request);
    }

    public interface RequestFinishedListener {
        void onRequestEvent(Request<?> request, int event);
    }
}
