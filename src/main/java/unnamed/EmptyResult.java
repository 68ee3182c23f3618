package unnamed;

/**
 * The value a stream emits when its work has no result to hand on, such as a finished delete.
 */
public class EmptyResult {
}
