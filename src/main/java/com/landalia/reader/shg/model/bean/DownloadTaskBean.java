package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * A chapter download of one book, posted on the bus for the download service. The chapters
 * travel with the task and are not stored in its row.
 */
public class DownloadTaskBean {
    public String taskName;
    public String bookId;
    public int lastChapter;
    /**
     * Not stored with the task, so a task read back has no chapters until they are set again.
     */
    public List<BookChapterBean> bookChapterList;

    public DownloadTaskBean() {
    }

    /**
     * Leaves bookChapterList null; setBookChapters supplies it.
     */
    public DownloadTaskBean(String taskName, String bookId, int lastChapter) {
        this.taskName = taskName;
        this.bookId = bookId;
        this.lastChapter = lastChapter;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    /**
     * Returns the list held, not a copy, so the caller's changes show in the task.
     */
    public List<BookChapterBean> getBookChapters() {
        return bookChapterList;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapterList = bookChapters;
    }
}
