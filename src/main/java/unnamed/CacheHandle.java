package unnamed;

/**
 * A cache a ReadingState holds; invalidated when the state is copied.
 */
public interface CacheHandle {
    void invalidate();
}
