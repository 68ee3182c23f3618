/*
 * Serializes Java arrays, both array classes and generic array types, to JSON arrays and back with
 * Gson. The factory matches array types, gets Gson's adapter for the component type and hands it,
 * along with the raw component class, to a new adapter instance. Reading buffers the elements in a
 * list, then builds an array of the exact length. Writing walks the array reflectively, so
 * primitive arrays work as well as object arrays.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.$Gson$Types;

/**
 * Adapt an array of objects.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public <T> TypeAdapter<T> create(Gson context, TypeToken<T> typeToken) {
            Type type = typeToken.getType();
            if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
                // Returning null tells Gson that this factory does not handle the type, so Gson
                // tries its other factories.
                return null;
            }
            Type componentType = $Gson$Types.getArrayComponentType(type);
            TypeAdapter<?> componentTypeAdapter = context.getAdapter(TypeToken.get(componentType));
            // The raw component class is what Array.newInstance needs later; for a generic array
            // such as List<String>[] it is List.
            return new ArrayTypeAdapter(context, componentTypeAdapter, $Gson$Types.getRawType(componentType));
        }
    };

    public final Class<E> componentType;
    public final TypeAdapter<E> elementAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"}) // we override type information T with type info E
    public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        // Elements are read and written through a RuntimeTypeAdapter built from the declared
        // component adapter and class, not through the component adapter directly.
        this.elementAdapter = new RuntimeTypeAdapter<E>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The element count is unknown until the closing bracket, so elements are collected here
        // and copied into a sized array afterwards.
        List<E> list = new ArrayList<E>();

        in.beginArray();
        while (in.hasNext()) {
            E instance = elementAdapter.read(in);
            list.add(instance);
        }
        in.endArray();

        int size = list.size();
        // Array.newInstance with a primitive class yields a primitive array, and Array.set unboxes
        // into it: reading [1,2,3] for int[] gives three Integers, then an int[3].
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            // Array.get boxes primitive elements, so this cast works for int[] as well as for
            // object arrays.
            E value = (E) Array.get(array, i);
            elementAdapter.write(out, value);
        }
        out.endArray();
    }
}
