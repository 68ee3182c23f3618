package unnamed;

/**
 * The state of one chapter that a ReadingRecord copies: id, status, offset, length and name, with
 * the cache to invalidate and the commit that follows the copy.
 */
public interface ReadingState {
    long getChapterId();

    int getStatus();

    long getOffset();

    long getLength();

    String getName();

    /**
     * Cache holding the chapter's old state, invalidated by the copy.
     */
    CacheHandle getCache();

    void commit();
}
