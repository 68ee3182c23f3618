package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.BaseBean;

import java.util.List;

/**
 * Reply of /bs/search: the search words that complete what was typed.
 */
public class KeyWordPackage extends BaseBean {
	public List<String> keywords;

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<String> getKeywords() {
		return keywords;
	}
}
