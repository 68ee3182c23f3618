package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * T is the receiver type and R is the value type, matching Function1.
 */
public interface Getter<T, R> extends KProperty<R>, Function1<T, R> {
    GetterSpec<T, R> getGetter();

    R get(T t);

    public interface GetterSpec<T, R> extends KProperty.Getter<R>, Function1<T, R> {
    }
}
