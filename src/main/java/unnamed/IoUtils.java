/*
 * Static helpers that close streams and zip files while swallowing close errors, create directory
 * trees, and set file modes through a reflective platform call.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        // Null is accepted so callers can close in a finally block even when opening failed.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reflectively calls android.os.FileUtils.setPermissions with the arguments (path, mode, -1, -1).
     */
    public static void setFilePermissions(String path, int mode) {

        ReflectUtils.invokeStatic("android.os.FileUtils",
                "setPermissions",
                new Object[]{path, mode, -1, -1});
    }


    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile == null) return;
        try {
            zipFile.close();
        } catch (IOException ignored) {
        }
    }

    public static boolean makeDirs(String path) {
        // Returns false both on failure and when the directory already exists.
        return new File(path).mkdirs();
    }
}
