/*
 * Holds male and female string lists, both initialised empty so they are non-null by default, plus
 * a type string.
 */
package com.landalia.reader.shg.model.bean.packages;

import java.util.ArrayList;
import java.util.List;

public class ItemChangeBean {
	public List<String> male = new ArrayList<>();
	public List<String> female = new ArrayList<>();
	public String type;
}
