/*
 * Keeps process-wide state in static fields: the application Context, start time, channel, debug
 * flag, version data and a DbHelper, plus PreferenceManager and NetworkConfig instances created
 * when the class loads. init must run first, because it sets the Context and DbHelper that the
 * getters return and that getCacheManager hands to a new CacheManager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class AppHolder {
    public static Context appContext;
    public static long startTime;
    public static String channel = "default";
    public static boolean debug;
    @SuppressLint("StaticFieldLeak")
    public static DbHelper dbHelper;
    public static volatile ConcurrentHashMap<Integer, String> clone;
    public static volatile int versionCode;
    public static volatile String versionName;
    public static PreferenceManager prefsHelper = new PreferenceManager();
    public static NetworkConfig networkConfig = new NetworkConfig();
    public static volatile CacheManager cacheManager = null;

    public static DbHelper getDbHelper() {
        return dbHelper;
    }

    public static NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second check under the lock stops two threads from each building a CacheManager.
     */
    public static CacheManager getCacheManager() {
        if (cacheManager == null) {
            synchronized (AppHolder.class) {
                if (cacheManager == null) {
                    cacheManager = new CacheManager(appContext);
                }
            }
        }
        return cacheManager;
    }

    public static Context getContext() {
        return appContext;
    }

    public static PreferenceManager getPrefsHelper() {
        return prefsHelper;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static ConcurrentHashMap<Integer, String> getClone() {
        return clone;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void init(Context context, DbConfig dbConfig) {
        // Calling init again replaces the Context and the DbHelper, but a CacheManager that was
        // already built keeps the Context it captured on first use.
        startTime = System.currentTimeMillis();
        appContext = context;
        dbHelper = new DbHelper(context, dbConfig);
    }
}
