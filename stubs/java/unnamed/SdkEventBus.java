// Stands in for the embedded SDK's config and event bus that SdkManager registers with: it takes the
// registrations and never calls back.
package unnamed;

import android.content.Context;

public class SdkEventBus {

    private static final SdkEventBus INSTANCE = new SdkEventBus();

    public static SdkEventBus getInstance() {
        return INSTANCE;
    }

    public void registerConfig(Context context, String name, ConfigRequest request, ConfigCallback callback, ConfigErrorHandler errorHandler) {
    }

    public void addListener(EventListener listener) {
    }
}
