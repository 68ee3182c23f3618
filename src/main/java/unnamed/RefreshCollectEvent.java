package unnamed;

/**
 * Asks the shelf to reload the collected books.
 */
public class RefreshCollectEvent {
}
