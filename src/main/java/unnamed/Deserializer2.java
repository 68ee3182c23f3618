package unnamed;

import java.lang.reflect.Type;

public interface Deserializer2<T> {
    /**
     * Builds a JsonSource from json for the requested type, using context.
     */
    public JsonSource deserialize(T json, Type typeOfT, SerializationContext context);
}
