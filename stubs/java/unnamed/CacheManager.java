// Stands in for the crash SDK's cache manager (a Bugly internal) that AppHolder creates and
// AnrCrashReporter reads the version of: it caches nothing and reports version 0.
package unnamed;

import android.content.Context;

public class CacheManager {

    public CacheManager(Context context) {
    }

    public int getVersion() {
        return 0;
    }
}
