/*
 * Describes one chapter of a book: its ids, title, order, a start and end pair of longs, string
 * timestamps, a task name and a free flag stored as an int. It is Serializable with a fixed
 * serialVersionUID, so stored instances stay readable while that value and the field layout stay
 * compatible. The class offers a no-argument constructor and a full one, and toString prints only
 * a subset of the fields.
 */
package com.landalia.reader.shg.model.bean;

import java.io.Serializable;

public class BookChapterBean implements Serializable {
    /**
     * If this number changes, chapters serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    public static final long serialVersionUID = 56423411313L;
    public String chapterId;
    public String createTime;
    public String bookId;
    public String id;
    public String title;
    /**
     * start and end are stored exactly as given; nothing checks that start is no greater than end.
     */
    public long start;
    public long end;
    public int chapterOrder;
    public String updateTime;
    public String taskName;
    /**
     * This is an int rather than a boolean, and no range is enforced on it here.
     */
    public int free;

    public BookChapterBean() {
    }

    /**
     * The parameter order differs from the field order: chapterOrder comes first, and bookId,
     * start and end come last. Several String parameters sit next to each other, so two of them
     * can be swapped without a compile error.
     */
    public BookChapterBean(int chapterOrder, String createTime, String chapterId,
                           String updateTime, String title, int free, String id, String taskName, String bookId, long start, long end) {
        this.chapterOrder = chapterOrder;
        this.createTime = createTime;
        this.chapterId = chapterId;
        this.updateTime = updateTime;
        this.title = title;
        this.free = free;
        this.id = id;
        this.taskName = taskName;
        this.bookId = bookId;

        this.start = start;
        this.end = end;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getEnd() {
        return end;
    }

    public int getFree() {
        return free;
    }

    public String getId() {
        return id;
    }

    public long getStart() {
        return start;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // The output leaves out chapterId, chapterOrder, the timestamps and free, so two chapters
        // that differ only in those fields print the same.
        return "BookChapterBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", taskName='" + taskName + '\'' +
                ", bookId='" + bookId + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

    /**
     * A static accessor for the fixed serialization id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
