package unnamed;

import android.os.SystemClock;

/**
 * Drops clicks that come too fast after the last accepted one.
 */
public class ClickUtils {
    public static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starting one interval back lets the very first click through, even when elapsedRealtime is
     * still below 500.
     */
    public static long lastClickTime = -MIN_CLICK_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        // Only accepted clicks move the mark, so a steady burst of taps stays blocked until 500 ms
        // after its first tap.
        lastClickTime = now;
        return false;
    }
}
