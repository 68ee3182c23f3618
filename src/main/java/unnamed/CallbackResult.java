package unnamed;

/**
 * The one result a ResultCallback receives.
 */
public class CallbackResult {
}
