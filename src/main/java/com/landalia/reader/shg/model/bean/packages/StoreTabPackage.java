/*
 * Extends BaseBean with a list of StoreTabBean entries in data. The getter and setter read and
 * replace that same field.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.StoreTabBean;

import java.util.List;

public class StoreTabPackage extends BaseBean {
	public List<StoreTabBean> data;

	public List<StoreTabBean> getData() {
		return data;
	}
	public void setData(List<StoreTabBean> data)
	{
		this.data = data;
	}
}
