// Stands in for the crash SDK's report record (a Bugly internal) that AnrCrashReporter
// fills: it takes the values and keeps none, as no report is sent.
package unnamed;

public class CrashReport {

    public void setReportInfo(ReportInfo reportInfo) {
    }

    public void put(String key, String value) {
    }
}
