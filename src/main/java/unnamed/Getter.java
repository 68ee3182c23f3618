package unnamed;

/**
 * T is the receiver type and R is the value type, matching Mapper.
 */
public interface Getter<T, R> extends KProperty<R>, Mapper<T, R> {
    GetterSpec<T, R> getGetter();

    R get(T t);

    public interface GetterSpec<T, R> extends KProperty.Getter<R>, Mapper<T, R> {
    }
}
