/*
 * Loads native libraries through the system loader first. If linking fails, it copies the matching
 * .so out of the installed APK into a private folder and loads it by path. loadLibrary drives
 * this: getLibFile names the target under getLibDir, extractLibrary copies the zip entry there,
 * and System.load loads it. Names loaded either way go into a shared static list, so later calls
 * for the same name return at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {
    /**
     * loadLibrary, which is synchronized, checks this list first and adds a name only after a load
     * succeeds.
     */
    public static List<String> loadedLibraries = new ArrayList<String>();

    public static File getLibDir(Context context) {
        if (context == null || context.getFilesDir() == null) {
            return null;
        }
        // Libraries go in a libso folder under the app's files directory, which is created on
        // first use.
        File dir = new File(context.getFilesDir(), "libso");
        if (!dir.exists()) {
            IoUtils.makeDirs(dir.getAbsolutePath());
        }
        return dir;
    }

    /**
     * Extract a library of the given name from the APK and copy it to the target file.
     * Returns an error message, or null on success.
     */
    public static String extractLibrary(Context context, String libname, File target) {
        ZipFile zip = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            zip = new ZipFile(new File(info.sourceDir), ZipFile.OPEN_READ);

            // System.mapLibraryName turns a name such as foo into libfoo.so, giving an entry like
            // lib/<abi>/libfoo.so.
            ZipEntry entry = zip.getEntry("lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libname));
            if (entry == null) {
                // 兼容处理，只取(-)之前的ABI
                int idx = Build.CPU_ABI.indexOf('-');
                // The fallback keeps only the ABI text before the first dash, so armeabi-v7a
                // becomes armeabi; with no dash, idx is -1 and the whole string is kept.
                String cpu_abi = new StringBuilder()
                        .append(Build.CPU_ABI.substring(0, idx > 0 ? idx : Build.CPU_ABI.length()))
                        .toString();
                String entryName = new StringBuilder()
                        .append("lib/").append(cpu_abi).append("/").append(System.mapLibraryName(libname)).toString();
                entry = zip.getEntry(entryName);
                if (entry == null) {
                    return new StringBuilder().append("Library entry not found:").append(entryName).toString();
                }
            }

            target.createNewFile();
            in = zip.getInputStream(entry);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[16 * 1024];
            int len;
            // read returns -1 at the end of the entry, which ends the loop; data is copied in 16
            // KiB chunks.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }

            // 设置赋予可执行文件权限
            IoUtils.setFilePermissions(target.getAbsolutePath(), 0755);
        } catch (Throwable e) {
            // Any failure from the zip, stream or file calls is reported as its message instead of
            // being thrown.
            return e.getMessage();
        } finally {
            // The finally block closes all three resources, whether the copy finished or returned
            // early.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
            IoUtils.closeZipQuietly(zip);
        }
        return null;
    }

    public synchronized static boolean loadLibrary(Context context, String libname) {
        // If the library has been loaded, return directly
        if (loadedLibraries.contains(libname)) {
            return true;
        }

        // 1. Use System.loadLibrary
        try {
            // An UnsatisfiedLinkError falls through to extraction, while any other error ends the
            // attempt with false.
            System.loadLibrary(libname);
            loadedLibraries.add(libname);
            return true;
        } catch (UnsatisfiedLinkError e) {
            // loadLibrary失败后，手动解压
        } catch (Throwable e) {
            return false;
        }

        // 2. Get cache .so file
        File soFile = getLibFile(context, libname);
        if (soFile == null)
            return false;

        // 3. Remove existing file
        if (soFile.exists()) {
            // An older copy is removed so that extraction writes a fresh file.
            soFile.delete();
        }

        // 4. Extracted And System.load the new so
        String error = extractLibrary(context, libname, soFile);
        if (error != null) {
            return false;
        }
        try {
            // The name is recorded only after System.load succeeds, so a failed attempt can be
            // tried again on a later call.
            System.load(soFile.getAbsolutePath());
            loadedLibraries.add(libname);
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    public static File getLibFile(Context context, String libname) {
        String mappedLibname = System.mapLibraryName(libname);
        File libDir = getLibDir(context);
        if (libDir != null) {
            return new File(libDir, mappedLibname);
        }
        return null;
    }
}
