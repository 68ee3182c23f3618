/*
 * Pairs a CollBookBean with an int viewType. Both are set by the constructor and can be replaced
 * through setters.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.CollBookBean;

public class SearchBookPackage {
	public int viewType;
	public CollBookBean collBookBean;

	/**
	 * Takes the book first and viewType second, the reverse of the field declaration order.
	 */
	public SearchBookPackage(CollBookBean collBookBean,int viewType) {
		this.collBookBean = collBookBean;
		this.viewType = viewType;
	}

	public CollBookBean getCollBookBean() {
		return collBookBean;
	}

	public int getViewType() {
		return viewType;
	}

	public void setCollBookBean(CollBookBean collBookBean) {
		this.collBookBean = collBookBean;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
