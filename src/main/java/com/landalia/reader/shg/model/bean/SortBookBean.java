package com.landalia.reader.shg.model.bean;

/**
 * One book of a category list (/store/category/books); its fields are what SortBookHolder shows.
 */
public class SortBookBean {
    public String bookId;
    public String name;
    public String author;
    public String brief;
    public String cover;
    public String keywords;

    public String getBookId() {
        return bookId;
    }

    @Override
    public String toString() {
        // Shows only id and name for logs; the other four fields are left out.
        return "SortBookBean{bookId='" + bookId + "', name='" + name + "'}";
    }
}
