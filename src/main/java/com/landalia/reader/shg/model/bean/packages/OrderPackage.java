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

	/**
	 * One order: the goods bought, the time it gives (duration in unit).
	 */
	public static class DataBean {
		public String name;
		/**
		 * Counted in unit, so the number means nothing without getUnit beside it.
		 */
		public int duration;
		public String unit;

		public String getName() {
			return name;
		}

		public int getDuration() {
			return duration;
		}

		public String getUnit() {
			return unit;
		}
	}
}
