package unnamed;

/**
 * Key-to-entity cache with explicit locking (see WeakReferenceCache).
 */
public interface IdentityCache<K, T> {
    T peek(K key);

    void clear();

    T get(K key);

    void lock();

    void put(K k, T t);

    void remove(K key);

    void unlock();

    void putNoLock(K k, T t);

    void removeAll(Iterable<K> keys);

    void trimToSize(int newSize);
}
