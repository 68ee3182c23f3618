/*
 * Adds no members; it is an okio Source under another name.
 */
package unnamed;

import okio.Source;

public interface ReadableSource extends Source {
}
