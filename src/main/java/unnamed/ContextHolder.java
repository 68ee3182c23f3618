package unnamed;

import android.content.Context;

import com.landalia.reader.shg.App;

public class ContextHolder {
    /**
     * The application's context, once App has been created.
     */
    public static Context get() {
        // Nothing is cached here, so every call gets whatever App holds at that moment.
        return App.getAppContext();
    }
}
