package unnamed;

import java.util.Map;
import java.util.Set;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.JsonNull;

public final class Rp extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> a = new LinkedTreeMap<>();

    public Rp() {
    }

    public void a(String name, JsonElement value) {
        // A null value is stored as JsonNull.INSTANCE, so the map never holds null.
        if (value == null) {
            value = JsonNull.INSTANCE;
        }

        this.a.put(name, value);
    }

    public boolean equals(Object o) {
        // Equality and the hash code depend only on the map contents, so both stay consistent with
        // each other.
        return o == this || o instanceof Rp && ((Rp)o).a.equals(this.a);
    }

    @Override
    public Rp deepCopy() {
        Rp result = new Rp();
        for (Map.Entry<String, JsonElement> entry : this.a.entrySet()) {
            result.a(entry.getKey(), entry.getValue().deepCopy());
        }
        return result;
    }

    public Set<Map.Entry<String, JsonElement>> h() {
        return this.a.entrySet();
    }

    public int hashCode() {
        return this.a.hashCode();
    }
}
