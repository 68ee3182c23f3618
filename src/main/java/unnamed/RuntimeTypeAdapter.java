package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

/**
 * Gson adapter that reads through the delegate but writes with an adapter chosen for the value's
 * runtime class. The fields hold the Gson instance used for lookups, the fallback adapter and the
 * type the field was declared with. write uses resolveType to get the runtime type. When that type
 * differs from the declared type, it looks up a new adapter, unless that adapter is reflective and
 * the delegate is not.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final TypeAdapter<T> delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
    this.gson = context;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  @SuppressWarnings("unchecked")
  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @SuppressWarnings("unchecked")
  @Override public void write(JsonWriter out, T value) throws IOException {
      TypeAdapter chosen = delegate;
      Type runtimeType = resolveType(declaredType, value);

      // When the runtime type differs, the adapter looked up for it is used, unless it is a ReflectiveTypeAdapterFactory.Adapter
      // while delegate is not.
      if(runtimeType != declaredType) {
          chosen = gson.getAdapter(TypeToken.get(runtimeType));

          if(chosen instanceof ReflectiveTypeAdapterFactory.Adapter && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
              chosen = delegate;
          }
      }

      chosen.write(out, value);
  }

    /**
     * A declared Class, Object or type variable is replaced by the value's class; a parameterized
     * type and a null value keep the declared type.
     */
    public final Type resolveType(Type declare, Object value){
      if(value != null && (declare == Object.class || declare instanceof TypeVariable || declare instanceof Class)){
          declare = value.getClass();
      }
      return declare;
    }
}
