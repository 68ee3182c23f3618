package com.landalia.reader.shg.model.bean;

/**
 * Where reading of a book stopped: the chapter index and the page within it. One row per book.
 */
public class BookRecordBean {
    public String bookId;
    public int chapter;
    public int pagePos;

    /**
     * Empty form for loading from storage; chapter and pagePos then start at 0 and bookId at null.
     */
    public BookRecordBean() {
    }

    /**
     * chapter is the chapter index, pagePos the page within it; neither is range-checked here.
     */
    public BookRecordBean(String bookId, int chapter, int pagePos) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.pagePos = pagePos;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
