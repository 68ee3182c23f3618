/*
 * Extends BaseBean with a string data field. getAddGold converts that string to an int through
 * DateUtils.toGold on every call.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

import unnamed.DateUtils;

public class MissionDownPackage extends BaseBean{
	public String data;

	public int getAddGold() {
		return DateUtils.toGold(data);
	}
}
