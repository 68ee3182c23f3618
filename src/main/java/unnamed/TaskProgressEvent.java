package unnamed;

/**
 * A mission reported done: its arguments or name, and the gold it added.
 */
public class TaskProgressEvent {
    public String message;
    /**
     * Gold this mission added; message says which mission it was.
     */
    public int amount;

    public TaskProgressEvent(String message, int amount) {
        this.message = message;
        this.amount = amount;
    }
}
