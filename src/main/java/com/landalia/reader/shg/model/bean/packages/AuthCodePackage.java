/*
 * Extends BaseBean with a single string payload, held in the public data field.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

public class AuthCodePackage extends BaseBean
{

	public String data;

	public String getData() {
		return data;
	}
}
