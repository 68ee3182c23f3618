package unnamed;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, members are opened through Gson's accessor, which works around the module checks.
 */
public final class ModernAccessHelper extends AccessHelper {
    @Override
    public void setAccessible(AccessibleObject base) {
        // Opens any field, method or constructor passed in, across module boundaries too.
        ReflectionAccessor.getInstance().makeAccessible(base);
    }
}
