// Stands in for the embedded SDK's config and event bus that SdkManager registers with: it takes the
// registrations and never calls back.
package unnamed;

import android.content.Context;

public class EventBus2 {

    private static final EventBus2 INSTANCE = new EventBus2();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public void registerConfig(Context context, String name, ConfigRequest request, ConfigCallback callback, ConfigErrorHandler errorHandler) {
    }

    public void addListener(EventListener listener) {
    }
}
