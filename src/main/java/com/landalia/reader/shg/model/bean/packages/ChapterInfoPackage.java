/*
 * Extends BaseBean with one ChapterInfoBean payload in data. The getter and setter read and
 * replace that same public field.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;
import com.landalia.reader.shg.model.bean.ChapterInfoBean;

public class ChapterInfoPackage extends BaseBean
{
	public ChapterInfoBean data;

	public ChapterInfoBean getData() {
		return data;
	}

	public void setData(ChapterInfoBean data) {
		this.data = data;
	}
}
