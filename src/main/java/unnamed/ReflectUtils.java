package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls of hidden platform methods by reflection.
 */
public class ReflectUtils {

    /**
     * Calls the static method of the named class that takes args. Returns its result, or null when
     * the class or method is missing or the call throws.
     */
    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            // getDeclaredMethods includes private methods but not inherited ones, so a static
            // method declared only in a superclass is not found.
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                // Matched by name and argument count only; the first overload that accepts the
                // args wins.
                if (!Modifier.isStatic(method.getModifiers()) || !method.getName().equals(methodName)
                        || method.getParameterTypes().length != args.length) {
                    continue;
                }
                // Lets hidden, non-public methods be invoked instead of throwing
                // IllegalAccessException.
                method.setAccessible(true);
                try {
                    return method.invoke(null, args);
                } catch (IllegalArgumentException e) {
                    // An overload whose parameters don't take these args: try the next.
                }
            }
        } catch (Throwable e) {
            LogUtils.log("invokeStatic " + className + "." + methodName + "---" + e);
        }
        // A null args array fails at length and also ends here with null.
        return null;
    }
}
