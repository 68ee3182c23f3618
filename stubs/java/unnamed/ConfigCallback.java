// Stands in for the embedded SDK's config callback that SdkManager registers (never called back).
package unnamed;

import android.content.Context;

public class ConfigCallback {

    public ConfigCallback(Context context) {
    }
}
