/*
 * Maps keys to weak references under one ReentrantLock, so a value can be garbage-collected while
 * its key stays in the map. Callers can wrap several putNoLock calls in lock and unlock to run
 * them under one hold. peek reads without locking.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WeakReferenceCache<K, T> implements IdentityCache<K, T> {
    public final HashMap<K, Reference<T>> references = new HashMap<>();
    public final ReentrantLock mutex = new ReentrantLock();

    @Override
    public T peek(K key) {
        Reference<T> ref = this.references.get(key);
        // A collected value and a missing key both return null. The stale entry stays until it is
        // removed.
        return ref != null ? ref.get() : null;
    }

    @Override
    public void clear() {
        this.mutex.lock();
        try {
            this.references.clear();
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public T get(K key) {
        Reference<T> ref;
        this.mutex.lock();
        try {
            ref = this.references.get(key);
        } finally {
            this.mutex.unlock();
        }
        // Only the map lookup is locked; the reference is dereferenced after the lock is released.
        return ref != null ? ref.get() : null;
    }

    @Override
    public void lock() {
        // Must be paired with unlock on the same thread. ReentrantLock throws
        // IllegalMonitorStateException when a thread that does not hold it unlocks.
        this.mutex.lock();
    }

    @Override
    public void put(K k, T t) {
        this.mutex.lock();
        try {
            this.references.put(k, new WeakReference<>(t));
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void remove(K key) {
        this.mutex.lock();
        try {
            this.references.remove(key);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void unlock() {
        this.mutex.unlock();
    }

    @Override
    public void putNoLock(K k, T t) {
        // The caller is expected to hold the lock through lock().
        this.references.put(k, new WeakReference<>(t));
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        this.mutex.lock();
        try {
            for (K key : keys) {
                this.references.remove(key);
            }
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void trimToSize(int newSize) {
    }
}
