package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

import java.util.List;

/**
 * Reply of /store/lottery/cfg: the lucky-draw configurations in data.
 */
public class LotteryConfigPackage extends BaseBean {
	public List<DataBean> data;

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<DataBean> getData() {
		return data;
	}

	public static class DataBean {
	}
}
