// Stands in for the crash SDK's database helper (a Bugly internal) that AppHolder creates
// and AnrCrashReporter reads the version of: it opens no database and reports version 0.
package unnamed;

import android.content.Context;

public class DbHelper {

    public DbHelper(Context context, DbConfig dbConfig) {
    }

    public int getVersion() {
        return 0;
    }
}
