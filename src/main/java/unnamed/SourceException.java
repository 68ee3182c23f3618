package unnamed;

/**
 * Failure reported to a ValueSource.
 */
public class SourceException extends Exception {
    public SourceException(String message) {
        // The message is the only detail; no cause is attached.
        super(message);
    }
}
