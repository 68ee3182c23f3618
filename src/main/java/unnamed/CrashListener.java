/*
 * Callback contract for reporting a crash, or choosing to ignore it.
 */
package unnamed;

public interface CrashListener {
    void onCrash(long time, Thread thread, Throwable throwable);

    boolean shouldIgnore(Throwable throwable);
}
