/*
 * Kotlin reflection property type seen from Java, adding const and lateinit queries to KCallable
 * and a nested Getter type.
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface KProperty<R> extends KCallable<R> {
    
    boolean isConst();

 
    boolean isLateinit();
    
    public interface Getter<R> extends kotlin.reflect.KProperty.Getter<R> {
    }
}
