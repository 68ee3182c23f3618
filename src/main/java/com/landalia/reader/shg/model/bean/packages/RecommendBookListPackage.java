package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.CollBookBean;

import java.util.List;

/**
 * Reply of /bs/recommend/{bookId}: books like the given one in data.list.
 */
public class RecommendBookListPackage extends BaseBean {
	public DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		public List<CollBookBean> list;

		/**
		 * Callers reach the books through getData().getList(). Each step returns what the reply
		 * held.
		 */
		public List<CollBookBean> getList() {
			return list;
		}
	}
}
