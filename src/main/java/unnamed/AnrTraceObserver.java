/*
 * Watches a directory for trace files and reports each one to an AnrManager, at most once per five
 * seconds. onEvent clears the shared volatile enabled flag before recording, and a
 * DelayedResetThread sets it back after sleeping, so writes that close during that window are
 * ignored.
 */
package unnamed;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

public class AnrTraceObserver extends FileObserver
{

    public final AnrManager anrManager;
    public volatile boolean enabled = true;

    public AnrTraceObserver(AnrManager anrManager, String path, int mask)
    {
        super(path, mask);
        // The check runs after super(path, mask), so a bad argument fails only once the base
        // observer has been built.
        if (anrManager == null || TextUtils.isEmpty(path))
        {
            throw new IllegalArgumentException("params is not right path is null or ANRManager is null");
        }
        this.anrManager = anrManager;
    }

    @Override
    public void onEvent(int event, String path)
    {
        // Only a finished write (CLOSE_WRITE) of a file whose name contains "trace" counts, and
        // only while enabled is true.
        if (enabled && event == FileObserver.CLOSE_WRITE && !TextUtils.isEmpty(path) && path.contains("trace") && anrManager != null)
        {
            // The flag is cleared before recording, so events that arrive while recordTrace is
            // running are dropped too.
            enabled = false;
            anrManager.recordTrace(200, "/data/anr/" + path, 80);
            // Each accepted event starts its own thread, which sets enabled back after 5000 ms.
            new DelayedResetThread(5000).start();
        }
    }

    public final class DelayedResetThread extends Thread
    {

        public int delayMillis;

        public DelayedResetThread(int delayMillis)
        {
            this.delayMillis = delayMillis;
        }

        @Override
        public void run()
        {
            SystemClock.sleep(delayMillis);
            // Runs on this thread rather than the observer's event thread, which is why enabled is
            // volatile.
            enabled = true;
        }
    }
}
