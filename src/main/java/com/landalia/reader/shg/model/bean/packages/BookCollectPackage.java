/*
 * Extends BaseBean with a list of CollBookBean entries in data. The list stays null until
 * something assigns it.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.CollBookBean;

import java.util.List;

public class BookCollectPackage extends BaseBean
{

	public List<CollBookBean> data;

	public List<CollBookBean> getData() {
		return data;
	}
}
