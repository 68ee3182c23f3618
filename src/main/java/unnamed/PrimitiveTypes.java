/*
 * Builds an unmodifiable table that maps each primitive class, void included, to its wrapper
 * class, and answers whether a reflective Type is one of those nine primitive classes.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveTypes {

    /**
     * 基本类型和和对应的包装类
     */
    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;

    static {
        // Sized 16 so nine entries stay under the resize threshold of 12 at the default 0.75 load
        // factor.
        final Map<Class<?>, Class<?>> primToWrap = new HashMap<>(16);
        final Map<Class<?>, Class<?>> wrapToPrim = new HashMap<>(16);

        putPair(primToWrap, wrapToPrim, boolean.class, Boolean.class);
        putPair(primToWrap, wrapToPrim, byte.class, Byte.class);
        putPair(primToWrap, wrapToPrim, char.class, Character.class);
        putPair(primToWrap, wrapToPrim, double.class, Double.class);
        putPair(primToWrap, wrapToPrim, float.class, Float.class);
        putPair(primToWrap, wrapToPrim, int.class, Integer.class);
        putPair(primToWrap, wrapToPrim, long.class, Long.class);
        putPair(primToWrap, wrapToPrim, short.class, Short.class);
        putPair(primToWrap, wrapToPrim, void.class, Void.class);

        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primToWrap);
        Collections.unmodifiableMap(wrapToPrim);
    }

    /**
     * Each call adds key to value in forward and value to key in backward, so the two maps stay
     * mirror images.
     */
    public static void putPair(Map<Class<?>, Class<?>> forward,
            Map<Class<?>, Class<?>> backward,
            Class<?> key, Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    public static boolean isPrimitiveType(Type type) {
        // containsKey on the class keys means int.class gives true, Integer.class false, and a
        // ParameterizedType or any other non-Class Type false.
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }
}
