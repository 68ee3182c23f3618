package unnamed;

import com.landalia.reader.shg.App;

public class TextUtil {
    /**
     * Null shows as an empty text.
     */
    public static String ensureNotNull(String text) {
        return text == null ? "" : text;
    }

    public static String getString(int resId) {
        // Resolved through the application context, so no activity is needed.
        return App.getAppContext().getString(resId);
    }
}
