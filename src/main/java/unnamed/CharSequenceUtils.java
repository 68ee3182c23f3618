/*
 * Static helper that reports whether a CharSequence is null or has length zero.
 */
package unnamed;

public final class CharSequenceUtils {

    public static boolean isNullOrEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }
}
