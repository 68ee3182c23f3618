package unnamed;

/**
 * How pages are turned.
 */
public enum PageMode {
    /**
     * Ordinals follow this order, so adding a value in the middle shifts every later one.
     */
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
