// Stands in for the crash SDK's reporter callback (a Bugly internal) that AnrCrashReporter
// passes on (no member is called).
package unnamed;

public interface ReporterCallback {
}
