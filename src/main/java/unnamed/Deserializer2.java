package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

public interface Deserializer2<T> {
    /**
     * Builds a JsonElement from json for the requested type, using context.
     */
    public JsonElement deserialize(T json, Type typeOfT, JsonSerializationContext context);
}
