package com.landalia.reader.shg.model.bean;

/**
 * One book of a category list (/store/category/books); its fields are what SortBookHolder shows.
 */
public class SortBookBean {
}
