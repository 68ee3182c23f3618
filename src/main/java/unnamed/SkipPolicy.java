/*
 * Defines decisions about which Gson fields and classes to skip.
 */
package unnamed;

import com.google.gson.FieldAttributes;

public interface SkipPolicy{
    boolean shouldSkipField(FieldAttributes field);
    boolean shouldSkipClass(Class<?> aClass);
}
