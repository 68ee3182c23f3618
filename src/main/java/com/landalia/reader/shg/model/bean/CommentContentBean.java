/*
 * Holds who wrote one book comment and its text as three public strings. There are getters only
 * and no null checks.
 */
package com.landalia.reader.shg.model.bean;

/**
 * One reader comment on a book.
 */
public class CommentContentBean {
    public String userIcon;
    public String userName;
    public String comment;

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getComment() {
        return comment;
    }
}
