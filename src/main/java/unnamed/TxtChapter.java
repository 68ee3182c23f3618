package unnamed;

/**
 * One chapter as the legacy loaders read it: its text is a cached file found by book id and
 * title, or, in a local TXT book, the bytes start..end of the book file.
 */
public class TxtChapter {
    public String bookId;
    public String chapterId;
    public String title;
    /**
     * Byte offsets into the book file. They matter only for a local TXT book.
     */
    public long start;
    public long end;

    public String getTitle() {
        return title;
    }

    public String getChapterId() {
        return chapterId;
    }
}
