/*
 * Wraps a list of BookDetailBean in the BaseBean response shape; the list stays null until it is
 * set.
 */
package com.landalia.reader.shg.model.bean;

import java.util.List;

public class BookDetailsPackage extends BaseBean{

    public List<BookDetailBean> data;

    public List<BookDetailBean> getData() {
        return data;
    }

    public void setData(List<BookDetailBean> data) {
        this.data = data;
    }
}
