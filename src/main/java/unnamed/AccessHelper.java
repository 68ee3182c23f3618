package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class AccessHelper
{

    /**
     * Chosen once at class load: SDK below 9 uses the legacy helper.
     */
    public static final AccessHelper instance = AndroidVersion.getSdkInt() < 9 ?
            new LegacyAccessHelper() : new ModernAccessHelper();

    public static AccessHelper getInstance()
    {
        return instance;
    }

    public abstract void setAccessible(AccessibleObject base);
}
