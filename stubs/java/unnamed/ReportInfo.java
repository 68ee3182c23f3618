// Stands in for the crash SDK's report info (a Bugly internal) that AnrCrashReporter
// fills: it takes the versions and keeps none, as no report is sent.
package unnamed;

import android.content.Context;

public class ReportInfo {

    public static ReportInfo create(Context context) {
        return new ReportInfo();
    }

    public void setDbVersion(int dbVersion) {
    }

    public void setCacheVersion(int cacheVersion) {
    }

    public void setAppVersion(String appVersion) {
    }
}
