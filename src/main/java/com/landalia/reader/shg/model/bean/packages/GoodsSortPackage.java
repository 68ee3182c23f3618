/*
 * Groups GoodsPackage.DataBean entries into two separate lists, ads and listens. Both start null
 * and are filled only by the setters or by direct field writes.
 */
package com.landalia.reader.shg.model.bean.packages;

import java.util.ArrayList;

public class GoodsSortPackage {
	public ArrayList<GoodsPackage.DataBean> ads;
	public ArrayList<GoodsPackage.DataBean> listens;

	public ArrayList<GoodsPackage.DataBean> getAds() {
		return ads;
	}

	public ArrayList<GoodsPackage.DataBean> getListens() {
		return listens;
	}

	public void setAds(ArrayList<GoodsPackage.DataBean> ads) {
		this.ads = ads;
	}

	public void setListens(ArrayList<GoodsPackage.DataBean> listens) {
		this.listens = listens;
	}
}
