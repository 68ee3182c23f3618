/*
 * Saves and loads small text and JSON files on disk, and deletes files and folders. dumpRequest
 * writes a request's url, body, dump_file and encrypt flag as one JSON object to a file, and
 * parseDumpInfo reads those same four keys back into a DumpInfo. Each reader goes through
 * readAllLines, and each writer goes through writeText, which creates missing parent folders. Each
 * stream is closed in a finally block with IoUtils.closeQuietly, so a close failure never hides
 * the result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils2 {
    public static void writeText(@NonNull File f, @NonNull String text, boolean append) throws IOException {
        // Empty text returns at once, so no file or parent folder is created; the bytes use the
        // platform default charset.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        f.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f, append);
            fos.write(text.getBytes());
            fos.flush();
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped; this still parses as JSON.
     */
    public static String readText(String dumpFile) throws IOException {
        return readAllLines(dumpFile, null);
    }

    /**
     * Any failure, from a missing file to bad JSON, gives null; absent keys give "" for the
     * strings and false for encrypt.
     */
    public static DumpInfo parseDumpInfo(String dumpFile) {
        try {
            String text = FileUtils2.readText(dumpFile);
            JSONObject json = new JSONObject(text);
            DumpInfo info = new DumpInfo();
            info.setUrl(json.optString("url"));
            info.setBody(json.optJSONObject("body"));
            info.setDumpFile(json.optString("dump_file"));
            info.setEncrypt(json.optBoolean("encrypt", false));
            return info;
        } catch (Throwable ignore) {

        }
        return null;
    }

    @Nullable
    public static String[] readFirstLineTokens(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)), 1000);
            // An empty file gives a null line, and the exception from it is caught below, so null
            // is returned.
            String line = reader.readLine();
            // Everything up to ")" and the character after it is dropped: for "(12) a b", index is
            // 3 and substring(5) gives ["a","b"]. A ")" at position 0 is left in place.
            int index = line.indexOf(")");
            if (index > 0) {
                line = line.substring(index + 2);
            }
            return line.split(" ");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean deleteFile(File path) {
        return path.exists() && path.delete();
    }

    public static boolean deleteFile(@NonNull File path, boolean recursive) {
        // A directory's children are deleted depth first and then the directory itself. One
        // failure makes the result false, but the other entries are still tried; a path that does
        // not exist yields true here.
        if (recursive && !path.isFile()) {
            boolean sucess = true;
            if (path.isDirectory()) {
                File[] childs = path.listFiles();
                for (int i = 0; childs != null && i < childs.length; ++i) {
                    sucess &= (childs[i].isFile() ? deleteFile(childs[i]) : deleteFile(childs[i], true));
                }
                sucess &= deleteFile(path);
            }
            return sucess;
        }
        return deleteFile(path);
    }

    public static String readAllLines(String path, String split) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            File file = new File(path);
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    // The separator also follows the last line: lines "a" and "b" with "\n" give
                    // "a\nb\n".
                    if (split != null) {
                        builder.append(split);
                    }
                }
            } finally {
                IoUtils.closeQuietly(reader);
            }
            return builder.toString();
        }
    }

    public static String dumpRequest(File dumpDir, String name, String url, JSONObject queryParams, boolean encrypt) {
        return dumpRequest(dumpDir, name, url, queryParams, null, encrypt);
    }

    /**
     * The absolute path is returned even when the JSON or the write failed; a null file is stored
     * as "".
     */
    public static String dumpRequest(File dumpDir, String name, String url, JSONObject queryParams, String file, boolean encrypt) {
        if (!dumpDir.exists()) {
            dumpDir.mkdirs();
        }
        File dumpFile = new File(dumpDir, name);
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("body", queryParams);
            json.put("dump_file", file == null ? "" : file);
            json.put("encrypt", encrypt);
            FileUtils2.writeText(dumpFile, json.toString(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dumpFile.getAbsolutePath();
    }

    public static void appendLog(Context context, String type, String info) {
        try {
            // Each entry is "millis type info" plus a newline, with null parts written as "null",
            // appended to the log location.
            String msg = System.currentTimeMillis() + " " + (type == null ? "null" : type) + " " + (info == null ? "null" : info) + "\n";
            writeText(unnamed.AppDirs.getLogDir(context), msg, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
