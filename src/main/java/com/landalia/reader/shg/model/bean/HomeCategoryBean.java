/*
 * Pairs a gender string with a category name, both passed to the constructor and stored unchanged
 * in public fields.
 */
package com.landalia.reader.shg.model.bean;

public class HomeCategoryBean {
    public String gender;
    public String categoryName;

    public HomeCategoryBean(String gender, String categoryName) {
        this.gender = gender;
        this.categoryName = categoryName;
    }
}
