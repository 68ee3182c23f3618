// Stands in for the crash SDK's attachment helper (a Bugly internal) that AnrCrashReporter
// calls: it attaches nothing.
package unnamed;

public class ReportHelper {

    public static void attach(CrashReport report, ReportInfo info, ReporterCallback callback) {
    }
}
