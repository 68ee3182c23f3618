package unnamed;

/**
 * Whether the home feed is scrolling (the floating ad hides meanwhile).
 */
public class ScrollStateEvent {
    public boolean scrolling;

    public ScrollStateEvent(boolean scrolling) {
        // true while the feed scrolls, false once it stops.
        this.scrolling = scrolling;
    }
}
