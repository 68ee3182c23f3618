/*
 * Wraps one shared preferences file behind a lazily created singleton, with typed getters and
 * setters plus storage of whole objects. Each setter writes through the one shared editor and
 * commits synchronously before returning. Objects are stored by Java serialization followed by
 * Base64 text, and read back by reversing both steps. Failures are printed rather than thrown: a
 * failed put stores nothing, and a failed get returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.landalia.reader.shg.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Preference 工具类
 */
public class PreferenceManager {
    /**
     * This field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile PreferenceManager instance;
    public SharedPreferences prefs;
    /**
     * One editor is reused for every write. Each put commits immediately, so no edits are left
     * pending between calls.
     */
    public SharedPreferences.Editor editor;

    public PreferenceManager() {
        prefs = App.getAppContext().getSharedPreferences("IReader_pref", Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * makes sure two threads that both passed the first check create only one instance through
     * this method.
     */
    public static PreferenceManager getInstance() {
        if (instance == null) {
            synchronized (PreferenceManager.class) {
                if (instance == null) {
                    instance = new PreferenceManager();
                }
            }
        }
        return instance;
    }

    public void putInt(String tag, int val) {
        editor.putInt(tag, val);
        editor.commit();
    }

    public void putLong(String tag, long val) {
        editor.putLong(tag, val);
        editor.commit();
    }

    public void putBoolean(String tag, boolean val) {
        editor.putBoolean(tag, val);
        editor.commit();
    }

    public String getString(String tag) {
        // Returns an empty string, not null, when the key is absent.
        return prefs.getString(tag, "");
    }

    public void putString(String tag, String val) {
        editor.putString(tag, val);
        editor.commit();
    }

    public int getInt(String tag, int defaultValue) {
        return prefs.getInt(tag, defaultValue);
    }

    public long getLong(String tag, long defaultValue) {
        return prefs.getLong(tag, defaultValue);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return prefs.getBoolean(tag, defaultValue);
    }

    public void putObject(String key, Object object) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(baos);
            out.writeObject(object);
            // The serialized bytes become Base64 text because preferences hold strings, not byte
            // arrays. A non-serializable object makes writeObject throw an IOException, which is
            // printed, and nothing is stored.
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(key, objectVal);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                baos.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key returns null without decoding. Data that is not valid serialized content,
        // or whose class cannot be found, is printed and also gives null. The clazz argument
        // serves only type inference because the cast is unchecked, so a type mismatch surfaces
        // where the caller uses the result.
        if (prefs.contains(key)) {
            String objectVal = prefs.getString(key, null);
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            T t = null;
            try {
                ois = new ObjectInputStream(bais);
                t = (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return t;
        }
        return null;
    }
}
