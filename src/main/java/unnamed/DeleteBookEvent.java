package unnamed;

import com.landalia.reader.shg.model.bean.CollBookBean;

/**
 * The answer to a RemoveBookEvent: whether the book may be deleted now (not while its chapters
 * are downloading).
 */
public class DeleteBookEvent {
    public boolean canDelete;
    /**
     * The book the request named, sent back whether or not canDelete is set.
     */
    public CollBookBean book;

    public DeleteBookEvent(boolean canDelete, CollBookBean book) {
        this.canDelete = canDelete;
        this.book = book;
    }
}
