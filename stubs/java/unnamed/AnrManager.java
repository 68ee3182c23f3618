// Stands in for the crash SDK's ANR manager (a Bugly internal) that AnrTraceObserver hands
// new trace files to.
package unnamed;

public interface AnrManager {

    void recordTrace(int type, String tracePath, int maxLines);
}
