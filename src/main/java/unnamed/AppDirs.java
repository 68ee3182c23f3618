package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's private directories: the log file FileUtils2.appendLog writes to.
 */
public final class AppDirs {
    private AppDirs() {
    }

    /**
     * Returns the file log/app.log under the app's private files, not the folder.
     */
    public static File getLogDir(Context context) {
        return new File(new File(context.getFilesDir(), "log"), "app.log");
    }
}
