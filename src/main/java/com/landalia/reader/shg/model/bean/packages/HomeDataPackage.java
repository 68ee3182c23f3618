/*
 * Holds a list of HomeListItem entries together with an int iconSize. The constructor sets both,
 * and the setters can replace either later.
 */
package com.landalia.reader.shg.model.bean.packages;

import java.util.List;

import unnamed.HomeListItem;

public class HomeDataPackage {
	public List<HomeListItem> items;
	public int iconSize;

	public HomeDataPackage(List<HomeListItem> items, int iconSize) {
		this.items = items;
		this.iconSize = iconSize;
	}

	public int getIconSize() {
		return iconSize;
	}

	public List<HomeListItem> getItems() {
		return items;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setItems(List<HomeListItem> items) {
		this.items = items;
	}
}
