package unnamed;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;
import kotlin.jvm.internal.Reflection;

/**
 * Property reference with one receiver; reading the property goes through {@link #get(Object)}.
 */
public abstract class PropertyAccessor extends PropertyReference1 implements KProperty1  {

    /**
     * Returns the reflected form the reflection factory makes of this reference.
     */
    @Override
    public KCallable computeReflected() {
        return Reflection.property1(this);
    }

    /**
     * @see KProperty1#getGetter()
     */
    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1)getReflected()).getGetter();
    }

    /**
     * Calling the property reference as a one-argument function is the same as reading the
     * property on that receiver.
     */
    @Override
    public Object invoke(Object o) {
        return get(o);
    }
}
