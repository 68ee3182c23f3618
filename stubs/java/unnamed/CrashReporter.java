// Stands in for the crash SDK's base reporter (a Bugly internal) that AnrCrashReporter
// extends: it keeps the context, settings and callback and adds nothing to a report; no report is sent.
package unnamed;

import android.content.Context;

public class CrashReporter {

    protected final Context context;
    protected final ReporterConfig config;
    protected final ReporterCallback callback;

    public CrashReporter(RequestInfo type, Context context, ReporterConfig config, ReporterCallback callback) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    public CrashReport fillReport(CrashReport report) {
        return report;
    }
}
