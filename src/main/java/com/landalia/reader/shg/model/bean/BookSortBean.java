package com.landalia.reader.shg.model.bean;

import java.util.List;

/**
 * One top category of the store (such as 男频 or 女频) with the names of its sub-categories.
 */
public class BookSortBean {
    public String name;
    /**
     * Null when the reply omits it; nothing here defaults it to an empty list.
     */
    public List<String> subs;

    public String getName() {
        return name;
    }

    public List<String> getSubs() {
        return subs;
    }
}
