/*
 * Launches activities with string extras; objToString can flatten an object's own fields into
 * these pairs by reflection before they are put on the intent.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 跳转
 */
public class UiHelpers {


    public static void startActivity(Context context, Class<? extends Activity> cls) {
        context.startActivity(new Intent(context, cls));
    }


    public static void startActivity(Context context, Class<? extends Activity> cls, Object obj) {
        // Example: an object with fields id = 5 and name = null becomes the single extra "id" =
        // "5".
        startActivity(context, cls, objToString(obj));
    }

    public static void startActivity(Context context, Class<? extends Activity> cls, Map<String, String> map) {
        Intent intent = new Intent(context, cls);
        // A null map simply starts the activity with no extras.
        if (map != null) {
            for (String key : map.keySet()) {
                intent.putExtra(key, map.get(key));
            }
        }
        context.startActivity(intent);
    }

    /**
     * Reads only fields declared on the runtime class, not inherited ones, and includes static
     * ones. Null values are left out, unreadable fields are skipped silently, and a null object
     * gives an empty map.
     */
    public static Map<String, String> objToString(Object obj) {
        if (obj == null) {
            return new HashMap<>();
        }
        Class<?> cls = obj.getClass();
        Field[] fields = cls.getDeclaredFields();
        Map<String, String> map = new HashMap<>();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String key = field.getName();
                Object value = field.get(obj);
                if (value != null) {
                    map.put(key, value.toString());
                }
            } catch (Exception ignored) {

            }
        }
        return map;
    }
}
