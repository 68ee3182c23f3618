package unnamed;

import java.util.Map;
import java.util.Set;

public final class Rp extends Op {
    public final mq<String, Op> a = new mq<>();

    public Rp() {
    }

    public void a(String name, Op value) {
        // A null value is stored as Qp.a, so the map never holds null.
        if (value == null) {
            value = Qp.a;
        }

        this.a.put(name, value);
    }

    public boolean equals(Object o) {
        // Equality and the hash code depend only on the map contents, so both stay consistent with
        // each other.
        return o == this || o instanceof Rp && ((Rp)o).a.equals(this.a);
    }

    public Set<Map.Entry<String, Op>> h() {
        return this.a.entrySet();
    }

    public int hashCode() {
        return this.a.hashCode();
    }
}
