package unnamed;

import com.landalia.reader.shg.model.bean.CollBookBean;

/**
 * Asks to take a book off the shelf; the answer comes back as a DeleteBookEvent.
 */
public class RemoveBookEvent {
    /**
     * The book the shelf should take off.
     */
    public CollBookBean book;

    public RemoveBookEvent(CollBookBean book) {
        this.book = book;
    }
}
