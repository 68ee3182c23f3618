package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookChapterBean;

import java.util.List;

/**
 * Reply of /book/chapter/page: one page of a book's chapters, one level deeper in data.data.
 */
public class BookChapterPagePackage extends BaseBean {
	public DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		/**
		 * The chapters sit at data.data, so read them through getData().getData(); either step may
		 * be null.
		 */
		public List<BookChapterBean> data;

		public List<BookChapterBean> getData() {
			return data;
		}
	}
}
