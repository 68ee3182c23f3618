/*
 * Extends BaseBean with a list of SortBookBean entries in data. The list can be read through
 * getData, but no setter exists.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.SortBookBean;

import java.util.List;

public class SortBookPackage extends BaseBean {
	public List<SortBookBean> data;

	public List<SortBookBean> getData() {
		return data;
	}

}
