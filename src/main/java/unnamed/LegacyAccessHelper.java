package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 a member is opened with setAccessible alone.
 */
public final class LegacyAccessHelper extends AccessHelper {
    @Override
    public void setAccessible(AccessibleObject base) {
        // Only this reflection object is opened; other objects for the same member stay closed.
        base.setAccessible(true);
    }
}
