/*
 * Pairs one StoreTabBean with a list of CollBookBean entries. Unlike the response wrappers it does
 * not extend BaseBean, and it is built through its constructor.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.CollBookBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;

import java.util.List;

public class BookShelfPackage {
	public List<CollBookBean> collBooks;
	public StoreTabBean storeTab;

	/**
	 * Stores both arguments by reference, so later changes to the passed list show through
	 * getCollBooks.
	 */
	public BookShelfPackage(StoreTabBean storeTab, List<CollBookBean> collBooks) {
		this.storeTab = storeTab;
		this.collBooks = collBooks;
	}

	public List<CollBookBean> getCollBooks() {
		return collBooks;
	}

	public StoreTabBean getStoreTab() {
		return storeTab;
	}

	public void setCollBooks(List<CollBookBean> collBooks) {
		this.collBooks = collBooks;
	}

	public void setStoreTab(StoreTabBean storeTab) {
		this.storeTab = storeTab;
	}
}
