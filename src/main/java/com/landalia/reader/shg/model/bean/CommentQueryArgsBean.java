package com.landalia.reader.shg.model.bean;

/**
 * Body of /member/comment/query: which book, and which page of how many comments.
 */
public class CommentQueryArgsBean {
    /**
     * bookId is a long here while CollBookBean holds it as a String, so convert before building.
     */
    public long bookId;
    public int page;
    public int size;

    public CommentQueryArgsBean(long bookId, int page, int size) {
        this.bookId = bookId;
        this.page = page;
        this.size = size;
    }
}
