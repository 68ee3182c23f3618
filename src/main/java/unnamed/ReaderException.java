/*
 * A checked exception that carries only a text message.
 */
package unnamed;

public class ReaderException extends Exception{

    public ReaderException(String msg) {
        super(msg);
    }
}
