// Stands in for the embedded ad and event SDK core that SdkManager drives (not available): it takes
// the calls and does nothing, so no ad is loaded and no event leaves the app.
package unnamed;

import android.content.Context;

public class SdkCore {

    public void loadAdPlacement(Context context, int positionId, AdRequest adRequest, AdCallback callback) {
    }

    public void reportEvent(String name, long type, int key, EventData data, EventCallback callback) {
    }

    public void reportEventTimed(String name, long type, int key) {
    }

    public void putInt(String key, int value) {
    }

    public void putBoolean(String key, boolean value) {
    }

    public void registerListener(EventListener listener) {
    }
}
