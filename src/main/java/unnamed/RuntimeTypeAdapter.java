package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends Yp<T> {
  public final Ip gson;
  public final Yp<T> delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(Ip context, Yp<T> delegate, Type declaredType) {
    this.gson = context;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  @SuppressWarnings("unchecked")
  @Override public T a(JsonReader in) throws IOException {
    return delegate.a(in);
  }

  @SuppressWarnings("unchecked")
  @Override public void a(JsonWriter out, T value) throws IOException {
      Yp chosen = delegate;
      Type runtimeType = resolveType(declaredType, value);

      // When the runtime type differs, the adapter looked up for it is used, unless it is an Aq.b
      // while delegate is not.
      if(runtimeType != declaredType) {
          chosen = gson.a(Kq.a(runtimeType));

          if(chosen instanceof Aq.b && !(delegate instanceof Aq.b)) {
              chosen = delegate;
          }
      }

      chosen.a(out, value);
  }

    public final Type resolveType(Type declare, Object value){
      // A null value or a parameterized declared type keeps the declared type.
      if(value != null && (declare == Object.class || declare instanceof TypeVariable || declare instanceof Class)){
          declare = value.getClass();
      }
      return declare;
    }
}
