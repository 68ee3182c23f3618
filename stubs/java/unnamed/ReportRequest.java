// Stands in for the protection SDK's report request that com.welvarix.sys.ces.d sends (its server is
// not here): sending does nothing and never succeeds, so d leaves b.h false and tries again as written.
package unnamed;

import android.content.Context;

public class ReportRequest {

    public ReportRequest(Context context, String body) {
    }

    public void send(int method, int retries, Object callback) {
    }
}
