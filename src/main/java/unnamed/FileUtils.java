package unnamed;

import android.os.Environment;

import com.landalia.reader.shg.App;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * The file of that name in the app's folder on external storage, created with its folder
     * when missing.
     */
    public static File getFile(String name) {
        // Creates an empty file and its folders as a side effect, even when the caller only wants
        // the path.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + App.getAppContext().getPackageName() + File.separator + name);
        return getFile(file);
    }

    public static File getFile(File file) {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                // A failed create is only logged, so the returned File may not exist.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Deletes the file, or the folder with all it holds. A path that does not exist is left alone.
     */
    public static void deleteFile(String filePath) {
        deleteFile(new File(filePath));
    }

    public static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        // listFiles is null for a plain file, which ends the recursion. Children go first because
        // a folder holding files cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
