package com.landalia.reader.shg.model.bean;

import java.io.Serializable;

/**
 * One entry of a store ranking: the book and its ranking figures.
 */
public class StoreTabItemBean implements Serializable {
    public BookDetailBean book;
    /**
     * Serializable so a whole tab can be serialized; BookDetailBean must be Serializable too or
     * writing fails.
     */
    public ItemBean item;

    public BookDetailBean getBook() {
        return book;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean implements Serializable {
        public int count;

        public int getCount() {
            return count;
        }
    }
}
