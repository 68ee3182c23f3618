package unnamed;

/**
 * Property whose value can be read through get or through getGetter.
 */
public interface ValueGetter<R> extends KProperty<R>, ValueProvider<R> {
	R get();

	Object getDelegate();

	ValueGetter.ValueGetterFunction<R> getGetter();

	interface ValueGetterFunction<R> extends KProperty.Getter<R>, ValueProvider<R> {
	}
}
