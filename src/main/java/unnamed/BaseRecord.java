/*
 * Abstract, serializable base type whose only state is a public dirty flag.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseRecord<T> implements Serializable {
    public boolean dirty;

}
