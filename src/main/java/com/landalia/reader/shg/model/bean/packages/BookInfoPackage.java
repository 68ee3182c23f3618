/*
 * Extends BaseBean with one BookDetailBean payload in data. The getter and setter read and replace
 * that same public field.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;

public class BookInfoPackage extends BaseBean
{
	public BookDetailBean data;

	public BookDetailBean getData() {
		return data;
	}

	public void setData(BookDetailBean data) {
		this.data = data;
	}
}
