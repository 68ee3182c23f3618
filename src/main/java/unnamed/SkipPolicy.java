package unnamed;

/**
 * A true result from either method marks that field or class as skipped.
 */
public interface SkipPolicy{
    boolean shouldSkipField(FieldInfo field);
    boolean shouldSkipClass(Class<?> aClass);
}
