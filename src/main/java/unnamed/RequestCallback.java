package unnamed;

/**
 * Receives the reply of a Requester.request call.
 */
public interface RequestCallback {
}
