package unnamed;

import java.lang.reflect.AccessibleObject;
import com.google.gson.internal.JavaVersion;

public abstract class AccessHelper
{

    /**
     * Chosen once at class load: Java below 9 uses the legacy helper.
     */
    public static final AccessHelper instance = JavaVersion.getMajorJavaVersion() < 9 ?
            new LegacyAccessHelper() : new ModernAccessHelper();

    public static AccessHelper getInstance()
    {
        return instance;
    }

    public abstract void setAccessible(AccessibleObject base);
}
