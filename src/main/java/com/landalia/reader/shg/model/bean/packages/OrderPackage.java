package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

import java.util.List;

/**
 * Reply of /profile/order: the user's orders in data.
 */
public class OrderPackage extends BaseBean {
	public List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public static class DataBean {
	}
}
