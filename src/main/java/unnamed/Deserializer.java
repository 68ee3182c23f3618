package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;

/**
 * Converts a JsonElement into a T of the given reflected type.
 */
public interface Deserializer<T> {
	public T deserialize(JsonElement json, Type typeReflection, JsonDeserializationContext context) throws AppRuntimeException;
}
