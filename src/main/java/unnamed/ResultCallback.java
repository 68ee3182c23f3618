/*
 * Receives a CallbackResult through its single accept method.
 */
package unnamed;

public interface ResultCallback {
    void accept(CallbackResult result);
}
