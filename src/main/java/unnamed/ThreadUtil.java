package unnamed;

/**
 * Callers learn of an interrupt only from the thread's flag, since no exception escapes.
 */
public class ThreadUtil {
    /**
     * Sleeps; an interrupt ends the sleep early and is kept on the thread.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
