/*
 * Extends BaseBean with one LoginDataBean payload in data, readable through getData.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

public class LoginDataPackage extends BaseBean {
	public LoginDataBean data;

	public LoginDataBean getData()
	{
		return data;
	}

}
