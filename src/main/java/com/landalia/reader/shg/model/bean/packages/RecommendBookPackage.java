/*
 * Two DataBean levels mirror the reply's nesting. The outer getData() returns the wrapper, and its
 * own getData() returns the ReadBannerBean list as stored.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.ReadBannerBean;

import java.util.List;

/**
 * Reply of /book/list2: the recommended books in data.data.
 */
public class RecommendBookPackage extends BaseBean {
	public DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		public List<ReadBannerBean> data;

		public List<ReadBannerBean> getData() {
			return data;
		}
	}
}
