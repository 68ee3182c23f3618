/*
 * Extends BaseBean with a list of BookSortBean entries in data. The list can be read through
 * getData, but no setter exists.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookSortBean;

import java.util.List;

public class BookSortPackage extends BaseBean {
	public List<BookSortBean> data;

	public List<BookSortBean> getData() {
		return data;
	}

}
