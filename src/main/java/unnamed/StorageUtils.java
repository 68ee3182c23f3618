package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its cached files.
 */
public class StorageUtils {
    public static File getCacheDir(Context context) {
        // The app's private internal cache; the system may delete its files when storage runs low.
        return context.getCacheDir();
    }
}
