/*
 * Every alias funnels into write, which builds the text and passes it to Log.println with the
 * alias's priority and either the fixed tag or the one given.
 */
package unnamed;

import android.util.Log;

/**
 * The app's logcat writer. The code calls it under several names; they differ only in level:
 * d/debug/logDebug, i/info/log/logInfo/logObject, w, verbose, and e/error/logError/
 * logErrorMessage/logException. A Throwable is written with its stack trace.
 */
public class LogUtils {
    /**
     * The one-argument aliases all use this tag; the two-argument forms replace it with their own.
     */
    public static final String TAG = "landalia";

    /**
     * d, debug and logDebug all write at DEBUG; only the two-argument d overload changes the tag.
     */
    public static void d(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void logDebug(Object msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void i(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void info(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void log(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void log(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logObject(Object msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logTagged(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void verbose(Object msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void w(Object msg) {
        write(Log.WARN, TAG, msg);
    }

    /**
     * The error aliases pass a Throwable through unchanged, so write can print its stack.
     */
    public static void e(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void logError(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void logErrorMessage(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void logException(Object msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void write(int priority, String tag, Object msg) {
        // String.valueOf turns a null message into the text "null", so a null message is still
        // logged; a Throwable gives its class, message and frames.
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        Log.println(priority, tag, text);
    }
}
