/*
 * Property value readable as a zero-argument function, exposing its delegate object and a getter
 * that is also a Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueGetter<R> extends KProperty<R>, Function0<R> {
	R get();

	Object getDelegate();

	ValueGetter.ValueGetterFunction<R> getGetter();

	interface ValueGetterFunction<R> extends KProperty.Getter<R>, Function0<R> {
	}
}
