package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

/**
 * Converts a T into JSON for Gson; context serializes nested values.
 */
public interface Serializer<T> {
    /**
     * Builds a JsonElement from src for the requested type, using context.
     */
    public JsonElement serialize(T src, Type typeOfT, JsonSerializationContext context);
}
