/*
 * Extends BaseBean with a list of SearchHotBean entries in data. The getter and setter read and
 * replace that same field.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.SearchHotBean;

import java.util.List;

public class HotWordPackage extends BaseBean {

	public List<SearchHotBean> data;

	public List<SearchHotBean> getData() {
		return data;
	}

	public void setData(List<SearchHotBean> data) {
		this.data = data;
	}
}
