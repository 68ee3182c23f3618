package unnamed;

import java.util.Collections;
import java.util.Set;

public class SetHelper {
    /**
     * Returns an immutable set containing only the specified object.
     * The returned set is serializable.
     *
     * @param <T>       the class of the objects in the set
     * @param singleton the sole object to be stored in the returned set.
     * @return an immutable set containing only the specified object.
     */
    public static final <T> Set<T> singleton(T singleton) {
        // Collections.singleton accepts null, so a null argument yields a one-element set
        // containing null.
        return Collections.singleton(singleton);
    }

}
