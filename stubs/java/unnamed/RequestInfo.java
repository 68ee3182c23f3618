// Stands in for the crash SDK's report kind (a Bugly internal): the ANR kind that
// AnrCrashReporter reports under, also handed to HeaderProvider and ThreadErrorListener.
package unnamed;

public enum RequestInfo {
    ANR
}
