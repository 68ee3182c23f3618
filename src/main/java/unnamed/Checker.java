/*
 * Single-method callback that maps a boolean result to a boolean answer.
 */
package unnamed;

public interface Checker {
    public boolean check(boolean result);
}
