package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.BookChapterBean;

import java.util.List;

/**
 * Reply of /book/chapter/list: every chapter of a book in data.
 */
public class BookChapterPackage extends BaseBean {
	/**
	 * The whole chapter list in one reply; BookChapterPagePackage nests one page a level deeper.
	 */
	public List<BookChapterBean> data;

	public List<BookChapterBean> getData() {
		return data;
	}
}
