// Stands in for the crash SDK's reporter settings (a Bugly internal) that AnrCrashReporter
// reads the app version from.
package unnamed;

public interface ReporterConfig {

    String getVersion();
}
