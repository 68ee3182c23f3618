package unnamed;

import java.lang.reflect.Type;

/**
 * Converts a JsonSource into a T of the given reflected type.
 */
public interface Deserializer<T> {
	public T deserialize(JsonSource json, Type typeReflection, DeserializationContext context) throws AppRuntimeException;
}
