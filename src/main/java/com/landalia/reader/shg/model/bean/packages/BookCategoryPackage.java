package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookDetailBean;

import java.util.List;

/**
 * Reply of /bs/list: the books of a category filter in data.list.
 */
public class BookCategoryPackage extends BaseBean {
	public DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		/**
		 * Reach it through getData() first, which is null when the reply has no data.
		 */
		public List<BookDetailBean> list;

		public List<BookDetailBean> getList() {
			return list;
		}
	}
}
